/*
 * Stands in for a Compose dialog window: an Android dialog whose content is a ComposeView.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;

public class ModalDialog extends Dialog {
    public final ComposeView composeView;

    public ModalDialog(Context context) {
        super(context);
        this.composeView = new ComposeView(getContext());
        setContentView(composeView);
    }
}
