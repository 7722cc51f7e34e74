/*
 * Copies the view tree's touch-mode changes into the host's inputState, so anything observing that
 * state sees the current input kind.
 */
package app.core;

import android.view.ViewTreeObserver;

public final class ViewTouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
                    public final ViewConfig host;

                        public ViewTouchModeListener(ViewConfig host) {
                this.host = host;
}
                    @Override
                    public final void onTouchModeChanged(boolean isInTouchMode) {
                        MutableStateHolder inputState = this.host.inputState;
                                // Touch mode maps to input kind 1, and leaving touch mode maps to
                                // 2.
                                int inputKind = isInTouchMode ? 1 : 2;
            inputState.setValue(new InputKind(inputKind));
    }
}
