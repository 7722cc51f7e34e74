/*
 * Stand-in for Compose UI's DrawModifierNode under the name the painter node implements: its draw
 * takes the node's draw scope (NodeDrawScope).
 */
package app.core;

public interface DrawNodeModifier extends DrawModifierNode {
    void draw(NodeDrawScope scope);

    boolean shouldAutoMirror();

    @Override
    default void draw(DrawScope scope) {
        draw(new NodeDrawScope(scope));
    }
}
