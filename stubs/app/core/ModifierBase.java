/*
 * Stand-in for Compose UI's pointer-icon modifier node base: the node it is built from and its
 * configuration, the icon types it answers for, and where it applies an icon.
 */
package app.core;

public abstract class ModifierBase extends ModifierNode {
    public final Node source;
    public final Config config;

    public ModifierBase(Node source, Config config) {
        this.source = source;
        this.config = config;
    }

    public abstract boolean isHoverIconType(int type);

    public abstract void applyPointerIcon(PointerIcon icon);

    public abstract Object getTypeName();
}
