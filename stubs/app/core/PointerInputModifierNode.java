/*
 * Stand-in for Compose UI's PointerInputModifierNode: receives the pointer events that hit its
 * layout bounds. Positions in the event are local to those bounds (size is width high, height
 * low). A node consumes a change to keep its ancestors from acting on it.
 */
package app.core;

public interface PointerInputModifierNode extends PointerNode {
    void onPointerEvent(PointerEvent event, long size);

    default void onCancelPointerInput() {
    }

    default boolean sharesInputWithSiblings() {
        return false;
    }
}
