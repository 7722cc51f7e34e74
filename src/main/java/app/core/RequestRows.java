/*
 * The row of a request sent to a desktop (ComposeLambda3 8 and 9: a task's key request or a
 * prompt request): where its submission stands, waiting while it is out, done once applied, the
 * desktop's unavailability when it failed, and nothing before it is sent.
 */
package app.core;

import com.torderel.app.R;

public final class RequestRows {
    private RequestRows() {
    }

    public static void renderRequestRow(CommandManager manager, Key3 key, Boundary boundary, Object icon, boolean stale, Object trailing,
            Composer composer, int changed, int defaults) {
        int label;
        if (boundary == null) {
            return;
        } else if (boundary.isFailed()) {
            label = R.string.desktop_unavailable;
        } else if (boundary.isCompleted()) {
            label = R.string.desktop_filter_done;
        } else {
            label = R.string.desktop_filter_waiting;
        }
        ScreenKit.text(composer, ScreenKit.string(composer, label), ScreenKit.CAPTION);
    }
}
