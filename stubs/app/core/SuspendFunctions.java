/*
 * Stands in for a renamed holder of small library helpers: a null check that names what is
 * missing (checkNotNull), kotlin.math's roundToInt and CoroutineScope(context) (wrap).
 */
package app.core;

import kotlin.math.MathKt;

public final class SuspendFunctions {
    private SuspendFunctions() {
    }

    /** Copies the five words of a 320-bit value into dest at offset (Bouncy Castle's Nat320.copy64). */
    public static void copyInto(int offset, long[] words, long[] dest) {
        org.bouncycastle.math.raw.Nat320.copy64(words, 0, dest, offset);
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static kotlinx.coroutines.CoroutineScope wrap(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    // Compose's Size(width, height), packed.
    public static long sizeOf(float width, float height) {
        return IntPacking.packFloats(width, height);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /**
     * Compose material's RadioButton: a 20 dp ring in the content colour, with a dot inside while
     * selected. With no onClick it only shows the choice (its row takes the taps); otherwise a tap
     * calls onClick. Colours other than the content colour are not read.
     */
    public static void RenderRadioButton(boolean selected, Object onClick, boolean enabled, Object colors, Composer composer, int changed) {
        long content = ((za0) composer.consume(mi0.a)).a;
        long accent = Colors.copy(content, onClick == null || enabled ? 1f : 0.38f);
        z72 m = EmptyModifier.INSTANCE.then(new SizeElement(20f, 20f, 20f, 20f, true));
        if (onClick != null) {
            m = m.then(new androidx.compose.foundation.ClickableElement(null, null, true, enabled, null, Role.RadioButton, () -> {
                ((kotlin.jvm.functions.Function0) onClick).invoke();
                return kotlin.Unit.INSTANCE;
            }));
        }
        m = m.then(MaterialParts.drawing(scope -> {
            float r = scope.getWidth() / 2f;
            float dp = scope.getDensity();
            scope.canvas.drawCircle(r, r, r - dp, scope.paint(accent, 1f, 2f * dp));
            if (selected) {
                scope.canvas.drawCircle(r, r, r / 2f, scope.paint(accent, 1f, 0f));
            }
        }, config -> config.set(SemanticsConfiguration.SELECTED, selected), selected, enabled, accent));
        Layouts.layout(composer, m, Layouts.EMPTY);
    }
}
