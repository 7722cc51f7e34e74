/*
 * Shared checks of request arguments, and the 256-bit unsigned arithmetic on eight little-endian
 * int limbs that the curve field elements use (handed on to Bouncy Castle's Nat256), and the scroll
 * modifiers (handed on to Scrolling).
 */
package app.core;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat256;

public final class TaskRequestUtils {
    private TaskRequestUtils() {
    }

    /** Copies the eight words of a 256-bit value into dest at offset (Nat256.copy). */
    public static void copyWords(int offset, int[] words, int[] dest) {
        Nat256.copy(words, 0, dest, offset);
    }

    public static void requireNonEmptyWithMessage(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireTrue(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static int[] toIntArray256(BigInteger value) {
        return Nat256.fromBigInteger(value);
    }

    public static BigInteger toBigInteger256(int[] x) {
        return Nat256.toBigInteger(x);
    }

    // The 16-word product of two 8-word numbers.
    public static void multiplyArrays(int[] x, int[] y, int[] zz) {
        Nat256.mul(x, y, zz);
    }

    // z = x + y; returns the carry out.
    public static int add256(int[] x, int[] y, int[] z) {
        return Nat256.add(x, y, z);
    }

    // z = x - y; returns the borrow (-1 or 0).
    public static int subtract256(int[] x, int[] y, int[] z) {
        return Nat256.sub(x, y, z);
    }

    // z -= x; returns the borrow (-1 or 0).
    public static int subtractInPlace(int[] x, int[] z) {
        return Nat256.subFrom(x, z);
    }

    public static boolean isGreaterOrEqual(int[] x, int[] y) {
        return Nat256.gte(x, y);
    }

    public static boolean isEqual256(int[] x, int[] y) {
        return Nat256.eq(x, y);
    }

    public static boolean isOne256(int[] x) {
        return Nat256.isOne(x);
    }

    public static boolean isZero256(int[] x) {
        return Nat256.isZero(x);
    }

    // Scrolling, handed on to Compose foundation's stand-in (Scrolling).
    /** Compose's Spacer: an empty layout node that takes the size its modifier gives. */
    public static void renderPlaceholder(Composer composer, z72 modifier) {
        Layouts.layout(composer, modifier, Layouts.EMPTY);
    }

    public static Modifier verticalScroll(z72 modifier, ScrollState state, boolean vertical) {
        return Scrolling.verticalScroll(modifier, state, vertical);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return Scrolling.rememberScrollState(composer);
    }

    /** A scroll state kept across recompositions (rememberScrollState), as several screens name it. */
    public static ScrollState rememberRetained(Composer composer) {
        return rememberScrollState(composer);
    }

    /** The warning icon's vector, built on first use (ScreenContentLambda). */
    public static mm1 sharedState;

    public static Modifier scroll(z72 modifier, ScrollState state, boolean vertical) {
        return Scrolling.scroll(modifier, state, vertical);
    }

    public static Modifier scrollModifier(z72 modifier, ScrollState state, boolean vertical) {
        return Scrolling.scroll(modifier, state, vertical);
    }

    // The same on four 64-bit limbs, as the binary field elements keep them.
    public static void copyLongs(long[] x, long[] z) {
        Nat256.copy64(x, z);
    }

    public static boolean isEqualLongs(long[] x, long[] y) {
        return Nat256.eq64(x, y);
    }

    public static boolean isOneLongs(long[] x) {
        return Nat256.isOne64(x);
    }

    public static boolean isZeroLongs(long[] x) {
        return Nat256.isZero64(x);
    }

    public static BigInteger toBigIntegerLongs(long[] x) {
        return Nat256.toBigInteger64(x);
    }

    public static Modifier horizontalScroll(z72 modifier, ScrollState state, boolean vertical) {
        return Scrolling.horizontalScroll(modifier, state, vertical);
    }

    /**
     * The params of a task started on a device with a prompt, under the names a command carries
     * them by (RemoteClient.parseCommand); a null argument is left out. A prompt that is blank,
     * longer than a command's 100,000 characters or holding a control character other than tab and
     * line breaks fails its input check (SessionException, thrown undeclared).
     */
    public static java.util.Map buildStartTask(String deviceId, String prompt, String workspaceId, String model, String executor,
            String forgeSquad, String botPersonaId, Boolean botWebSearch, String roleId, java.util.List attachments) {
        if (prompt.trim().isEmpty()) {
            ErrorReporter.report(InputError.EMPTY_PROMPT);
        }
        if (ErrorReporter.countCharacters(prompt) > 100_000) {
            ErrorReporter.report(InputError.PROMPT_TOO_LONG);
        }
        if (!ErrorReporter.isPrintable(prompt)) {
            ErrorReporter.report(InputError.CONTROL_CHARACTER);
        }
        java.util.Map params = new java.util.LinkedHashMap();
        String[] keys = {"deviceId", "prompt", "workspaceId", "model", "executor", "forgeSquad", "botPersonaId", "roleId"};
        String[] values = {deviceId, prompt, workspaceId, model, executor, forgeSquad, botPersonaId, roleId};
        for (int i = 0; i < keys.length; i++) {
            if (values[i] != null) {
                params.put(keys[i], JsonElements.jsonString(values[i]));
            }
        }
        if (botWebSearch != null) {
            params.put("botWebSearch", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(botWebSearch));
        }
        params.put("attachments", new kotlinx.serialization.json.JsonArray(attachments));
        return params;
    }

    /** The params every answer to a decision carries: the turn it was asked in. */
    public static java.util.Map buildDecisionMap(RemoteDecision decision) {
        return decision.turnId.isEmpty() ? java.util.Collections.emptyMap()
                : java.util.Collections.singletonMap("turnId", JsonElements.jsonString(decision.turnId));
    }

    /** A text node's substitution went away: its layout node measures again (RequestHook 13/18). */
    public static void notifyClosed(ModifierNode node) {
        node.invalidateMeasurement();
    }

    /** ... and draws the text it shows now. */
    public static void notifyOpened(ModifierNode node) {
        node.invalidateDraw();
    }

    /** A paragraph of text laid out in one style (Compose's Paragraph(text, style, constraints, ...)). */
    public static ParagraphLayout createTextNode(String text, TextStyleSpec style, long constraints, ScreenDensity density,
            TextMeasureOptions fontFamilyResolver, int maxLines, int defaults) {
        Density unit = density instanceof Density ? (Density) density : new Density() {
            @Override
            public float getDensity() {
                return density.getDensity();
            }

            @Override
            public float getFontScale() {
                return density.getFontScale();
            }
        };
        return new ParagraphLayout(new ParagraphIntrinsics(new DensityScale(text), (TextStyle) style, java.util.Collections.emptyList(), unit), maxLines, 1,
                constraints);
    }

    /** A node's measurement is stale (a text node's substitution changed). */
    public static void invalidateLayout(ModifierNode node) {
        node.invalidateMeasurement();
    }
}
