/*
 * Stand-in for Compose UI's text input host: the Android view that an input connection is made
 * for.
 */
package app.core;

import android.view.View;

public final class InputHost {
    public final View view;

    public InputHost(View view) {
        this.view = view;
    }
}
