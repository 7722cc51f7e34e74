/*
 * Stands in for the renamed holder of kotlinx.coroutines' builders as compiled code calls them:
 * launch (with its $default mask), withContext, resuming a continuation through its dispatcher
 * and finding a context's frame clock, and a JSON long reader that the same renamed holder
 * carries. Each hands on to kotlinx.coroutines or kotlinx.serialization.
 */
package app.core;

import androidx.compose.runtime.MonotonicFrameClock;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class Coroutines {
    // The mark a reusable continuation's slot holds while a suspension has claimed it
    // (kotlinx.coroutines' REUSABLE_CLAIMED).
    public static final FoldState REUSABLE_CLAIMED = new FoldState("REUSABLE_CLAIMED", 1);

    private Coroutines() {
    }

    /** The placeholder item of an empty list (a LazyListScope item body): the "Empty" text. */
    public static final ComposableContent EMPTY_ITEM = new ComposableContent(-1, (kotlin.jvm.functions.Function3) (scope, c, changed) -> {
        Composer composer = (Composer) c;
        Texts.text(Strings.stringResource(com.torderel.app.R.string.state_empty, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }, false);

    /** The incoming call dialog's button labels (ConsentDialogLambda): "Answer" (noop) and "Decline" (empty). */
    public static final ComposableContent noop = label(com.torderel.app.R.string.social_answer);
    public static final ComposableContent empty = label(com.torderel.app.R.string.social_decline);

    private static ComposableContent label(int resId) {
        return new ComposableContent(-1, (kotlin.jvm.functions.Function3) (scope, c, changed) -> {
            Composer composer = (Composer) c;
            Texts.text(Strings.stringResource(resId, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 131070);
            return kotlin.Unit.INSTANCE;
        }, false);
    }

    /**
     * Launches block in scope. As in compiled default-argument calls, bit 1 of mask leaves out
     * context and bit 2 leaves out start; a null context or start is also taken as the default.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = null;
        }
        if ((mask & 2) != 0) {
            start = null;
        }
        return BuildersKt.launch(scope,
                context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context,
            CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** The flow with its upstream run in context (flowOn). */
    public static kotlinx.coroutines.flow.Flow withDispatcher(kotlinx.coroutines.flow.Flow flow, CoroutineContext context) {
        return kotlinx.coroutines.flow.FlowKt.flowOn(flow, context);
    }

    /** A packed pair of floats rounded to the packed pair of ints (Offset.round). */
    public static long unpack(long packedFloats) {
        int x = Math.round(Float.intBitsToFloat((int) (packedFloats >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) packedFloats));
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    /** Runs block in context and returns its result, or COROUTINE_SUSPENDED. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation completion) {
        return BuildersKt.withContext(context, block, completion);
    }

    public static Object runIn(CoroutineContext context, Function2 block, Continuation completion) {
        return withContext(context, block, completion);
    }

    /** The Compose frame clock in context; null when the context has none. */
    public static MonotonicFrameClock frameClock(CoroutineContext context) {
        return (MonotonicFrameClock) context.get(MonotonicFrameClock.Key);
    }

    /** The long under key of a JSON object; throws when missing or not a long. */
    public static long readNumber(String key, Map json) {
        return JsonFieldReader.getLong(key, json);
    }

    /** The social client's transport for the sign-in config (UriHandler kind 1): the social service's own checks over OkHttp. */
    public static ApiInterceptor await(AuthConfig config) {
        return new SocialApiInterceptor(config, 0);
    }

    /** Resumes continuation with result through its dispatcher, unless it was cancelled. */
    public static void resumeWith(Object result, Continuation continuation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }

    /** Compose UI's currentValueOf: the value of a composition local where a modifier node's layout node stands. */
    public static Object findLocal(ModifierNode node, CompositionLocal local) {
        LayoutNode layoutNode = node.layoutNode;
        Object locals = layoutNode != null ? layoutNode.compositionLocals : null;
        ComposeContext context = locals instanceof ComposeContext ? (ComposeContext) locals : new ComposeContext(new java.util.HashMap<>());
        return context.read(local);
    }

    /** currentValueOf(local) for a modifier node that a gesture knows as its ScopeOwner (DispatchLambda 27's context menu provider). */
    // currentValueOf under the name a node's observed reads call it by.
    public static Object readLocal(ModifierNode node, CompositionLocal local) {
        return findLocal(node, local);
    }

    public static Object getHandler(ScopeOwner owner, CompositionLocal local) {
        return findLocal((ModifierNode) owner, local);
    }

    // Compose's ImageBitmap.asAndroidBitmap(): the platform bitmap it wraps.
    public static android.graphics.Bitmap asAndroidBitmap(ImageBitmap image) {
        return image.bitmap;
    }
}
