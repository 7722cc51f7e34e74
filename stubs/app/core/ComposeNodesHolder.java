/*
 * Stand-in for Compose UI's ComposeUiNode companion under the name some screens read the node
 * factory and setters from; they hand on to ComposeNodeDefaults.
 */
package app.core;

public final class ComposeNodesHolder {
    public static final ComposeNodesHolder INSTANCE = new ComposeNodesHolder();
    public static final ComposeNodesHolder Companion = INSTANCE;
    public static final ComposeNodesHolder companion = INSTANCE;
    public static final ComposeNodesHolder COMPANION = INSTANCE;
    public static final uf0 Constructor = ComposeNodeDefaults.Constructor;
    public static final uf0 constructor = Constructor;
    public static final uf0 CONSTRUCTOR = Constructor;
    public static final uf0 nodeConstructor = Constructor;
    public static final uf0 node = Constructor;
    public static final uf0 ROOT = Constructor;
    public static final NodeUpdater setModifier = ComposeNodeDefaults.SetModifier;
    public static final NodeUpdater setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
    public static final NodeUpdater setCompositionLocalMap = ComposeNodeDefaults.SetCompositionLocalMap;
    public static final NodeUpdater setCompositeKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;

    private ComposeNodesHolder() {
    }
}
