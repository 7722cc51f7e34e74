/*
 * A pin write: the pin and the local revision it was made at.
 */
package app.core;

public final class CollabPins {
    public final PinRef pin;
    public final long revision;

    public CollabPins(PinRef pin, long revision) {
        this.pin = pin;
        this.revision = revision;
    }
}
