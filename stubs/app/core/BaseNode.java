/*
 * Stand-in for Compose UI's Modifier.Node under the name some node kinds extend; the argument of
 * the second constructor is unused (its callers pass null).
 */
package app.core;

public abstract class BaseNode extends ModifierNode {
    protected BaseNode() {
    }

    protected BaseNode(Object unused) {
    }
}
