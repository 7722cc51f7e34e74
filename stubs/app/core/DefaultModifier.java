/*
 * Stand-in for Compose material's drawer defaults under the name DrawerState reads them by: a slow
 * drag must cover half the distance to the next anchor to move on to it. EMPTY_PLACEMENT is the
 * placement block of a layout with nothing to place. Its one instance (defaultInstance) is the
 * callback that does nothing, which a Registry starts with.
 */
package app.core;

public final class DefaultModifier implements kotlin.jvm.functions.Function1 {
    public static final Transform DEFAULT_CONFIG = distance -> ((Float) distance) * 0.5f;
    public static final Transform EMPTY_PLACEMENT = scope -> UnitValue.INSTANCE;
    /** The popup's semantics block (PositionCallback remembers it once); it sets nothing here. */
    public static final Transform EMPTY_SEMANTICS = SemanticsBlocks.PLAIN;
    /** The same block as the popup content (ComposableLambda2 kind 3) remembers it, a Function1. */
    public static final kotlin.jvm.functions.Function1 EMPTY = config -> UnitValue.INSTANCE;
    public static final DefaultModifier defaultInstance = new DefaultModifier();

    private DefaultModifier() {
    }

    @Override
    public Object invoke(Object value) {
        return UnitValue.INSTANCE;
    }
}
