/*
 * Stand-in for Compose UI's ComposeUiNode companion under another name; see ComposeNodeDefaults.
 */
package app.core;

public final class NodeSetters {
    public static final uf0 constructor = ComposeNodeDefaults.Constructor;
    public static final uf0 CONSTRUCTOR = constructor;
    public static final NodeUpdater setModifier = ComposeNodeDefaults.SetModifier;
    public static final NodeUpdater SET_MODIFIER = setModifier;
    public static final NodeUpdater setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
    public static final NodeUpdater SET_MEASURE_POLICY = setMeasurePolicy;
    public static final NodeUpdater setLocals = ComposeNodeDefaults.SetCompositionLocalMap;
    public static final NodeUpdater SET_LOCALS = setLocals;
    public static final HashSetter setCompositeHash = (node, value) -> ComposeNodeDefaults.SetCompositeKeyHash.invoke(node, value);
    public static final HashSetter SET_KEY_HASH = setCompositeHash;

    private NodeSetters() {
    }
}
