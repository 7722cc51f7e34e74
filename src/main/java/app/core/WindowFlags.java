/*
 * The window flags MainActivity reads while it styles the bars: those that let a window draw the
 * backgrounds of the system bars.
 */
package app.core;

import android.view.WindowManager;

public final class WindowFlags {
    public static final int DEFAULT_FLAGS = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
}
