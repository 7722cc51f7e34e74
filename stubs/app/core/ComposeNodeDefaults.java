/*
 * Stand-in for Compose UI's ComposeUiNode companion: the factory of layout nodes and the setters
 * that screens apply to a node after emitting it, under every name the callers use.
 * ComposeNodesHolder, NodeSetters, UiNodeSetters and we0 (by letter: b the factory, d modifier,
 * e locals, f measure policy, g key hash) hand on to these.
 */
package app.core;

public final class ComposeNodeDefaults {
    public static final ComposeNodeDefaults INSTANCE = new ComposeNodeDefaults();
    public static final ComposeNodeDefaults Companion = INSTANCE;
    public static final ComposeNodeDefaults companion = INSTANCE;

    private ComposeNodeDefaults() {
    }

    // Makes layout nodes.
    static final class Factory implements uf0 {
        @Override
        public Object invoke() {
            return new LayoutNode();
        }
    }

    // Sets one property of a ComposeUiNode.
    static final class Setter implements NodeUpdater {
        final int kind;

        Setter(int kind) {
            this.kind = kind;
        }

        @Override
        public Object invoke(Object node, Object value) {
            ComposeUiNode n = (ComposeUiNode) node;
            switch (kind) {
                case 0:
                    n.setModifier(value);
                    break;
                case 1:
                    n.setMeasurePolicy(value);
                    break;
                case 2:
                    n.setCompositeKeyHash(((Number) value).intValue());
                    break;
                default:
                    // Names were given file by file: MenuContentRenderer's divider hands its
                    // measure policy through SetCompositionLocals, so the value tells which.
                    if (value instanceof ComposeContext) {
                        n.setCompositionLocalMap((ComposeContext) value);
                    } else {
                        n.setMeasurePolicy(value);
                    }
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final uf0 Constructor = new Factory();
    public static final uf0 CONSTRUCTOR = Constructor;
    public static final uf0 constructor = Constructor;
    public static final uf0 factory = Constructor;
    public static final uf0 nodeFactory = Constructor;
    public static final uf0 applierConstructor = Constructor;
    public static final uf0 CREATE_NODE = Constructor;
    public static final uf0 APPLIER = Constructor;
    public static final uf0 applier = Constructor;
    public static final uf0 CONSTRUCTOR_FACTORY = Constructor;
    public static final uf0 NODE_FACTORY = Constructor;

    public static final NodeUpdater SetModifier = new Setter(0);
    public static final NodeUpdater setModifier = SetModifier;
    public static final NodeUpdater SET_MODIFIER = SetModifier;
    public static final NodeUpdater modifierUpdate = SetModifier;

    public static final NodeUpdater SetMeasurePolicy = new Setter(1);
    public static final NodeUpdater setMeasurePolicy = SetMeasurePolicy;
    public static final NodeUpdater SET_MEASURE_POLICY = SetMeasurePolicy;
    public static final NodeUpdater setPolicy = SetMeasurePolicy;
    public static final NodeUpdater SET_POLICY = SetMeasurePolicy;
    public static final NodeUpdater measurePolicyUpdate = SetMeasurePolicy;

    public static final NodeUpdater SetCompositeKeyHash = new Setter(2);
    public static final NodeUpdater setCompositeKeyHash = SetCompositeKeyHash;
    public static final NodeUpdater SET_KEY_HASH = SetCompositeKeyHash;
    public static final NodeUpdater setKeyHash = SetCompositeKeyHash;
    public static final NodeUpdater SET_COMPOUND_KEY = SetCompositeKeyHash;
    public static final NodeUpdater hashUpdate = SetCompositeKeyHash;
    public static final NodeUpdater SetKeyUpdate = SetCompositeKeyHash;
    public static final NodeUpdater SetCompositeKey = SetCompositeKeyHash;
    public static final NodeUpdater SET_HASH = SetCompositeKeyHash;
    public static final NodeUpdater SET_COMPOSITE_KEY_HASH = SetCompositeKeyHash;
    public static final NodeUpdater setCompositeHash = SetCompositeKeyHash;
    public static final NodeUpdater SET_COMPOSITE_KEY = SetCompositeKeyHash;
    public static final NodeUpdater SET_HASH_UPDATER = SetCompositeKeyHash;
    // Some screens set the key hash through this name.
    public static final NodeUpdater SET_LAYOUT_DIRECTION = SetCompositeKeyHash;

    public static final NodeUpdater SetCompositionLocalMap = new Setter(3);
    public static final NodeUpdater SetDensity = SetCompositionLocalMap;
    public static final NodeUpdater SET_LOCALS = SetCompositionLocalMap;
    public static final NodeUpdater setLocalMap = SetCompositionLocalMap;
    public static final NodeUpdater setLocals = SetCompositionLocalMap;
    public static final NodeUpdater SetCompositionLocals = SetCompositionLocalMap;
    public static final NodeUpdater SET_LOCAL_MAP = SetCompositionLocalMap;
    public static final NodeUpdater setContext = SetCompositionLocalMap;
    public static final NodeUpdater SetResolvedCompositionLocals = SetCompositionLocalMap;
    public static final NodeUpdater SetLocalMap = SetCompositionLocalMap;
    public static final NodeUpdater SET_RESOLVED_MAP = SetCompositionLocalMap;
    public static final NodeUpdater SET_DENSITY = SetCompositionLocalMap;
    public static final NodeUpdater localMapUpdate = SetCompositionLocalMap;
    public static final NodeUpdater setCompositionLocalMap = SetCompositionLocalMap;
    public static final NodeUpdater setCompositionLocals = SetCompositionLocalMap;
    public static final NodeUpdater SET_COMPOSITION_CONTEXT = SetCompositionLocalMap;
}
