/*
 * Stand-in for Compose UI's DrawModifierNode: draws in the bounds of the layout it is attached to;
 * scope.drawContent() draws what it wraps.
 */
package app.core;

public interface DrawModifierNode {
    /** Nodes written against ContentDrawScope (MagnifierNode, ScreenModel) draw through drawContent. */
    default void draw(DrawScope scope) {
        drawContent(scope);
    }

    default void drawContent(ContentDrawScope scope) {
        scope.drawContent();
    }
}
