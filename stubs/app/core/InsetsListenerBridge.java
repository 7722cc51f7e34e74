/*
 * Stand-in for the platform listener that AndroidX core sets on a view for an
 * OnApplyWindowInsetsListener: it hands the view's insets on to the listener and gives back the
 * insets the listener returns.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListenerBridge implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsListener listener;

    public InsetsListenerBridge(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        return listener.onApplyInsets(v, new WindowInsetsState(insets)).toWindowInsets();
    }
}
