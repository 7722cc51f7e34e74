/*
 * Routes window insets through listeners stored as view tags.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.torderel.app.R;

public abstract class WindowInsetsHelper {
    public static void dispatchWindowInsets(WindowInsets windowInsets, View view) {
        // Dispatches only if a listener is stored under the animation-callback tag; otherwise the
        // insets are dropped.
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static void setWindowInsetsListener(View view, InsetsListener listener) {
        // Below API 30 the listener is also kept in a tag, even when it is null.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, listener);
        }
        // A null listener reinstates whatever listener is under the animation-callback tag, which
        // clears the view's listener if that tag is empty.
        if (listener == null) {
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
            return;
        }
        view.setOnApplyWindowInsetsListener(new InsetsListenerBridge(view, listener));
    }
}
