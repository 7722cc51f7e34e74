/*
 * Describes one pointer at one event, with its previous time, position and pressed state and
 * whether the change is consumed. Consumption lives on the first change of a chain of previous
 * links. Consuming or querying any later change therefore acts on that first one.
 */
package app.core;

import java.util.ArrayList;

public final class PointerInputChange extends PointerChange {
    public final long pointerId;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final int type;
    public boolean consumedUp;
    public boolean consumedDown;

    public long previousHistorical;
    public final long scrollDelta;
    public PointerInputChange previous;

    // Consumption state is tracked on the linked earlier change when there is one.
    public final boolean isConsumed() {
        if (this.previous != null) {
            return this.previous.isConsumed();
        }
        return this.consumedDown || this.consumedUp;
    }

    public final void consume() {
        // Only a change with no previous sets its own flags; a linked change forwards the call
        // down the chain.
        if (this.previous == null) {
            this.consumedDown = true;
            this.consumedUp = true;
        } else {
            if (this.previous != null) {
                this.previous.consume();
            }
        }
    }

    @Override
    public final String toString() {
        // Type codes print as 1 Touch, 2 Mouse, 3 Stylus and 4 Eraser, and any other code prints
        // Unknown. A null historical list prints as the empty list value.
        return "PointerInputChange(id=" + ("PointerId(value=" + this.pointerId + ")") + ", uptimeMillis=" + this.uptimeMillis + ", position=" + DelayDuration.format(this.position) + ", pressed=" + this.pressed + ", pressure=" + this.pressure + ", previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + DelayDuration.format(this.previousPosition) + ", previousPressed=" + this.previousPressed + ", isConsumed=" + isConsumed() + ", type=" + (this.type != 1 ? this.type != 2 ? this.type != 3 ? this.type != 4 ? "Unknown" : "Eraser" : "Stylus" : "Mouse" : "Touch") + ", historical=" + (this.historicalChanges == null ? EmptyListValue.INSTANCE : this.historicalChanges) + ",scrollDelta=" + DelayDuration.format(this.scrollDelta) + ')';
    }

    /**
     * Starts unconsumed, then overwrites the previousHistorical of 0 set by the main constructor.
     */
    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historicalChanges, long scrollDelta, long previousHistorical) {
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta);
        this.historicalChanges = historicalChanges;
        this.previousHistorical = previousHistorical;
    }

    /**
     * Both consumption flags take isInitiallyConsumed, and historicalChanges and previous stay
     * null.
     */
    public PointerInputChange(long pointerId, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, long scrollDelta) {
        this.pointerId = pointerId;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.previousHistorical = 0;
        this.consumedDown = isInitiallyConsumed;
        this.consumedUp = isInitiallyConsumed;
    }
}
