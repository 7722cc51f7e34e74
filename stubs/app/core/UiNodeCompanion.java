/*
 * The layout node's factory and property setters (see ComposeNodeDefaults) under the names its
 * callers use.
 */
package app.core;

public final class UiNodeCompanion {
    public static final NodeConstructor constructor = ComposeNodeDefaults.Constructor;
    public static final NodeSetter setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
    public static final NodeSetter setLocals = ComposeNodeDefaults.SetCompositionLocalMap;
    public static final NodeSetter setCompositeKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
    public static final NodeSetter setModifier = ComposeNodeDefaults.SetModifier;

    private UiNodeCompanion() {
    }
}
