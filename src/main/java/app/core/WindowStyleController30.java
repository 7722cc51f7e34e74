/*
 * The bar styling from API 30: as on API 29, and the window always extends into a display cutout
 * (mode 3, LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS).
 */
package app.core;

import android.view.Window;

public class WindowStyleController30 extends WindowStyleController29 {
    @Override
    public void apply(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = 3;
    }
}
