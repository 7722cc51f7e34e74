/*
 * Stand-in for Compose UI's PointerInputModifierNode as a hit test asks it whether siblings under
 * it take the pointer too; PointerInputModifierNode extends it.
 */
package app.core;

public interface PointerNode {
    default boolean sharesInputWithSiblings() {
        return false;
    }
}
