/*
 * Styles the system bars of a window that draws edge to edge. MainActivity picks one subclass by
 * SDK level; setup colours the bars and picks light or dark bar icons, and apply sets how the
 * window meets a display cutout.
 */
package app.core;

import android.view.View;
import android.view.Window;

public abstract class WindowStyleController {
    public abstract void setup(ThemeStyle statusBarStyle, ThemeStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark);

    public void apply(Window window) {
    }
}
