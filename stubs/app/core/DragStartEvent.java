/*
 * Stands in for Compose's DragAndDropEvent: the platform drag event it wraps.
 */
package app.core;

import android.view.DragEvent;

public final class DragStartEvent {
    public final DragEvent event;

    public DragStartEvent(DragEvent event) {
        this.event = event;
    }
}
