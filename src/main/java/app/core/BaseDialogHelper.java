/*
 * Base for dialog helpers that also listen for cancellation. Subclasses provide the activity,
 * state restore, show and dismiss; dismissed is volatile so that writes to it are visible to other
 * threads.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

public abstract class BaseDialogHelper implements DialogInterface.OnCancelListener {
    public volatile boolean dismissed;

    public abstract Activity getActivity();

    public abstract void onRestoreState(Bundle bundle);

    public abstract void show();

    public abstract void dismissDialog();
}
