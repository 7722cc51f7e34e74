/*
 * Stand-in for Compose UI's platform HapticFeedback: performs a haptic feedback of the given type
 * (Android's HapticFeedbackConstants) on the owner view. It is the screens' feedback handle.
 */
package app.core;

import android.view.View;

public final class ClickFeedback implements AttachmentList {
    private final View view;

    public ClickFeedback(View view) {
        this.view = view;
    }

    @Override
    public void remove(int type) {
        view.performHapticFeedback(type);
    }
}
