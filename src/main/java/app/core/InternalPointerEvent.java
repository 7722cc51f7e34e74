/*
 * The input that a pointer event was made from: its source holds the platform motion event.
 */
package app.core;

public final class InternalPointerEvent {
    public final Object source;

    public InternalPointerEvent(Object source) {
        this.source = source;
    }
}
