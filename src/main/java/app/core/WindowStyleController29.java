/*
 * The bar styling from API 29: as before, and the system adds no contrast scrim behind the bars
 * of a style with a fixed light or dark mode (mode 0 follows the system and keeps it).
 */
package app.core;

import android.view.View;
import android.view.Window;

public class WindowStyleController29 extends CutoutWindowStyle {
    @Override
    public void setup(ThemeStyle statusBarStyle, ThemeStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        super.setup(statusBarStyle, navigationBarStyle, window, view, statusBarDark, navigationBarDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.mode == 0);
    }
}
