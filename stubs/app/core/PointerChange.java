/*
 * Stand-in for Compose UI's PointerInputChange under the name that velocity tracking and the drag
 * handlers use: a pointer's time, packed position (x high, y low), pressed states and historical
 * samples. PointerInputChange is the class that is made.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class PointerChange {
    public long uptimeMillis;
    public long position;
    public boolean pressed;
    public boolean previousPressed;
    public ArrayList historicalChanges;

    public abstract boolean isConsumed();

    public abstract void consume();

    /** The samples between the previous event and this one, oldest first, or null. */
    @SuppressWarnings("unchecked")
    public final List<PointerChange> getHistorical() {
        return historicalChanges;
    }
}
