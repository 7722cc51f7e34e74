/*
 * Stands in for a renamed holder of library functions under the name its callers use: the
 * composable lambdas of the Compose runtime (handed on to ComposableLambdas), coroutineScope and
 * isActive of kotlinx.coroutines, and Kotlin's ISO-8601 duration parsing. newError is the failure
 * of a value the JSON readers cannot take (an IllegalArgumentException).
 */
package app.core;

import java.time.format.DateTimeParseException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class Assertions2 {
    /** The rectangle, background's shape when none is given. */
    public static final ShapeSource defaultShape = ShapeSource.RECTANGLE;

    private Assertions2() {
    }

    /** The secp256k1 prime 2^256 - 2^32 - 977 as eight little-endian words (SecP256K1Field.P). */
    public static final int[] PRIME_WORDS = org.bouncycastle.math.raw.Nat256.fromBigInteger(org.bouncycastle.math.ec.custom.sec.SecP256K1FieldElement.Q);

    /** FlowRow: the content laid out the way fz.f lays out the sign-in screen's account links. */
    public static void flowRow(z72 modifier, Object arrangement, Object alignment, Object maxItems, int option4, int option5,
            Object content, Composer composer, int changed, int defaults) {
        fz.f(modifier == null ? EmptyModifier.INSTANCE : modifier, arrangement, alignment, maxItems, option4, option5, content,
                composer, changed, defaults);
    }

    public static ContentBlock composable(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    public static ContentBlock rememberComposable(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    public static ContentBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    public static ContentBlock rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    public static ContentBlock rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    public static ContentBlock lambdaInstance(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    public static Object runScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static Object runScoped(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    public static boolean isReady(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /** Duration.parseIsoString, in nanoseconds; IllegalArgumentException for a malformed value. */
    public static long parseIsoString(String value) {
        try {
            return java.time.Duration.parse(value).toNanos();
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("Invalid ISO duration string format: '" + value + "'.", e);
        }
    }

    /** The failure for a response body larger than the caller accepts. */
    public static java.io.IOException sizeLimitExceeded() {
        return new java.io.IOException("Response body too large");
    }

    /** BackHandler: while enabled (bit 0 of defaults: true), back presses call onBack. */
    public static void render(boolean enabled, Supplier2 onBack, Composer composer, int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler((defaults & 1) != 0 || enabled, onBack);
    }

    /** The same back handler under the name ChatUtils calls. */
    public static void backHandler(boolean enabled, Supplier2 onBack, Composer composer, int changed, int defaults) {
        render(enabled, onBack, composer, changed, defaults);
    }

    /**
     * Reads a server-sent event stream and hands each event to onEvent as (event name, data),
     * through the app's EventStream; bufferSize is the read chunk that the caller chose.
     */
    public static void readStream(java.io.InputStream input, int bufferSize, Function2 onEvent) {
        // The stream's IOException passes on unchecked, as from the compiled Kotlin caller.
        try {
            new EventStream(input, null, null).collect(onEvent);
        } catch (java.io.IOException e) {
            throw AppHelpers.sneakyThrow(e);
        }
    }

    /** The density of one pixel per dp and a font scale of one, which nodes start with. */
    public static DensityImpl defaultDensity() {
        return new DensityImpl(1f, 1f);
    }

    public static IllegalArgumentException newError() {
        return new IllegalArgumentException("Unsupported value");
    }

    /** Whether the node is the root of its lookahead scope. */
    public static boolean isLookaheadRoot(Density2 node) {
        return node.lookaheadRoot == node;
    }
}
