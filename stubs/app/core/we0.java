/*
 * ComposeNodeDefaults by letter: b the layout node factory, d the modifier setter, e the locals
 * setter, f the measure policy setter, g the key hash setter.
 */
package app.core;

public final class we0 {
    public static final uf0 b = ComposeNodeDefaults.Constructor;
    public static final NodeUpdater d = ComposeNodeDefaults.SetModifier;
    public static final NodeUpdater e = ComposeNodeDefaults.SetCompositionLocalMap;
    public static final NodeUpdater f = ComposeNodeDefaults.SetMeasurePolicy;
    public static final NodeUpdater g = ComposeNodeDefaults.SetCompositeKeyHash;

    private we0() {
    }
}
