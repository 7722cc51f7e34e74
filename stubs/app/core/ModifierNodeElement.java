/*
 * Stand-in for Compose UI's ModifierNodeElement: a modifier element that creates a ModifierNode
 * when its layout node first sees it and updates that node when an equal-class element replaces
 * it on recomposition.
 */
package app.core;

public abstract class ModifierNodeElement implements Modifier {
    public abstract ModifierNode create();

    public void update(ModifierNode node) {
    }
}
