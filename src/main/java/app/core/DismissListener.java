/*
 * Closes a picker dialog's request: the state that asked for the dialog (which picker, by its
 * string id) is cleared when the dialog goes away.
 */
package app.core;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final MutableState state;

    public DismissListener(MutableState state) {
        this.state = state;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        state.setValue(null);
    }
}
