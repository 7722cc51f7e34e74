/*
 * Wraps an Android Window and hands it unchanged to WindowBase.
 */
package app.core;

import android.view.Window;

public final class WindowBackend extends WindowBase {
    public WindowBackend(Window window) {
        super(window);
    }
}
