/*
 * Writes display-cutout mode value 1 into the attributes of the given window.
 */
package app.core;

import android.view.Window;
import android.view.WindowManager;

public class CutoutWindowStyle extends WindowStyle {
    @Override
    public void apply(Window window) {
        window.getClass();
        WindowManager.LayoutParams layout = window.getAttributes();
        layout.layoutInDisplayCutoutMode = 1;
    }
}
