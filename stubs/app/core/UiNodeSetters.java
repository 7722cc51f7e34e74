/*
 * Stand-in for Compose UI's ComposeUiNode companion under another name; see ComposeNodeDefaults.
 */
package app.core;

public final class UiNodeSetters {
    public static final uf0 nodeFactory = ComposeNodeDefaults.Constructor;
    public static final NodeUpdater setModifier = ComposeNodeDefaults.SetModifier;
    public static final NodeUpdater setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
    public static final NodeUpdater setLocals = ComposeNodeDefaults.SetCompositionLocalMap;
    public static final NodeUpdater setCompositeKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;

    private UiNodeSetters() {
    }
}
