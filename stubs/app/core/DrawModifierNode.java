/*
 * Stand-in for Compose UI's DrawModifierNode: draws in the bounds of the layout it is attached to;
 * scope.drawContent() draws what it wraps.
 */
package app.core;

public interface DrawModifierNode {
    void draw(DrawScope scope);
}
