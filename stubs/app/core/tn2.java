/*
 * Stand-in for Compose UI's PointerEvent as the suspending pointer-input node builds it from a
 * list of changes (the letter name of PointerEvent): its type follows from the changes, a press
 * when a pointer went down, a release when one went up, else a move.
 */
package app.core;

import java.util.List;

public final class tn2 extends PointerEvent {
    public tn2(List changes, Object motionEvent) {
        super(changes, typeOf(changes));
    }

    private tn2(List changes, int type) {
        super(changes, type);
    }

    /** The event itself when it is one already, else the same changes and type. */
    public static tn2 of(PointerEvent event) {
        return event instanceof tn2 ? (tn2) event : new tn2(event.changes, event.type);
    }

    private static int typeOf(List changes) {
        for (Object each : changes) {
            PointerChange change = (PointerChange) each;
            if (change.pressed && !change.previousPressed) {
                return PRESS;
            }
            if (!change.pressed && change.previousPressed) {
                return RELEASE;
            }
        }
        return MOVE;
    }
}
