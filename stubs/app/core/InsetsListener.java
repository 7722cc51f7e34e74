/*
 * Stand-in for AndroidX core's OnApplyWindowInsetsListener: gets a view's insets and returns what
 * is left of them for its children.
 */
package app.core;

import android.view.View;

public interface InsetsListener {
    WindowInsetsState onApplyInsets(View view, WindowInsetsState insets);
}
