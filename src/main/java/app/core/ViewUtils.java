/*
 * Shared singleton whose releaseView hands the view to ViewHelper.release.
 */
package app.core;

import android.view.View;

public final class ViewUtils {
    public static final ViewUtils INSTANCE = new ViewUtils();

    public final void releaseView(View view) {
        ViewHelper.release(view);
    }
}
