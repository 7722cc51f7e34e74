/*
 * Stands in for the update that Compose's Android text input service posts to run its queued
 * commands (kind 13): the last start or stop wins, keyboard visibility follows the last show or
 * hide (or starting and stopping), and a changed input state restarts input.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class LinksMessageLink implements Runnable {
    public final int kind;
    public final TextInputSession session;

    public LinksMessageLink(int kind, TextInputSession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void run() {
        TextInputSession s = session;
        s.pendingUpdate = null;
        Boolean startInput = null;
        Boolean showKeyboard = null;
        CommandQueue queue = s.opQueue;
        for (int i = 0; i < queue.size; i++) {
            InputCommand command = (InputCommand) queue.items[i];
            switch (command) {
                case StartInput:
                    startInput = Boolean.TRUE;
                    showKeyboard = Boolean.TRUE;
                    break;
                case StopInput:
                    startInput = Boolean.FALSE;
                    showKeyboard = Boolean.FALSE;
                    break;
                case ShowKeyboard:
                    if (!Boolean.FALSE.equals(startInput)) {
                        showKeyboard = Boolean.TRUE;
                    }
                    break;
                case HideKeyboard:
                    showKeyboard = Boolean.FALSE;
                    break;
            }
        }
        queue.clear();
        View view = (View) s.connector.primary;
        InputMethodManager manager = (InputMethodManager) ((LazyValue) s.connector.secondary).getValue();
        if (startInput != null) {
            manager.restartInput(view);
        }
        if (Boolean.TRUE.equals(showKeyboard)) {
            manager.showSoftInput(view, 0);
        } else if (Boolean.FALSE.equals(showKeyboard)) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
