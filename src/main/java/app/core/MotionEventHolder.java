/*
 * The source of a pointer event that came from an Android MotionEvent.
 */
package app.core;

import android.view.MotionEvent;

public final class MotionEventHolder {
    public final MotionEvent motionEvent;

    public MotionEventHolder(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }
}
