/*
 * Holds an enabled flag fixed at construction, an atomic slot for a pending result that starts as
 * null, and a progress value that starts at 0.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ProgressState {
    public final boolean enabled;
    public final AtomicReference pendingResult;
    public final MutableFloatValue progress;

    public ProgressState(boolean z) {
        this.enabled = z;
        this.pendingResult = new AtomicReference(null);
        this.progress = new MutableFloatValue(0.0f);
    }
}
