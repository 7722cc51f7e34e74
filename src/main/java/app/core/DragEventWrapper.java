/*
 * Holds one Android DragEvent in a final field so it can be passed around as an app type.
 */
package app.core;

import android.view.DragEvent;

public final class DragEventWrapper {
    public final DragEvent event;

    public DragEventWrapper(DragEvent dragEvent) {
        this.event = dragEvent;
    }
}
