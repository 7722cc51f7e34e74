/*
 * Stand-in for the Compose runtime's CompositionLocalProvider: runs content with the given values
 * provided to the composition locals it reads; also the density and haptic feedback locals under
 * the names some callers read them by. The composition local map (ComposeContext) extends it, as
 * inline text content keeps the map under this name.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CompositionLocals {
    public static final SlotFlow density = AndroidLocals.LocalDensity;
    public static final SlotFlow LOCAL_DENSITY = AndroidLocals.LocalDensity;
    public static final SlotFlow LOCAL_FEEDBACK = AndroidLocals.LocalHapticFeedback;

    CompositionLocals() {
    }

    public static void provide(ProvidedLocal[] values, Object content, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1390796515);
        composer.startProviders(values);
        Composer.invokeContent(content, composer, (changed >> 3) & 14);
        composer.endProviders();
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = (Function2) (c, flags) -> {
                provide(values, content, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    public static void provide(ProvidedLocal value, Object content, Composer composer, int changed) {
        provide(new ProvidedLocal[] {value}, content, composer, changed);
    }

    // The value of local at the composer's place.
    public static Object currentValueOf(CompositionLocal local, Composer composer) {
        return composer.consume(local);
    }

    // The value of local where a modifier node stands.
    public static Object currentValueOf(ModifierNode node, CompositionLocal local) {
        return Coroutines.findLocal(node, local);
    }
}
