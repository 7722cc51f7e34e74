/*
 * Contract for an object with an active flag, plus attach and detach hooks that do nothing unless
 * overridden.
 */
package app.core;

public interface VisibilityListener {
    boolean isActive();

    default void onAttach(ViewConfig attachedView) {
    }

    default void onDetach(ViewConfig attachedView) {
    }

    void setActive(boolean active);
}
