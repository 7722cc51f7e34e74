/*
 * Stands in for AndroidX core's base of the per-release window controllers: the window they act
 * on.
 */
package app.core;

import android.view.Window;

public abstract class WindowBase {
    public final Window window;

    protected WindowBase(Window window) {
        this.window = window;
    }
}
