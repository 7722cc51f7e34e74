/*
 * Stand-in for Compose UI's Modifier.Node as the suspending pointer-input node extends it: a
 * node that also hears onReset, when its layout node is reused for other content.
 */
package app.core;

public abstract class BaseModifierNode extends ModifierNode {
    public void onReset() {
    }
}
