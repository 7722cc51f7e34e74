/*
 * Autofill helpers: cancel ends the current request when the field is left without committing.
 */
package app.core;

public final class AutofillHelpers {
    private AutofillHelpers() {
    }

    public static void cancel(AutofillHost host, AutofillSession session, AutofillView view) {
        try {
            if (host instanceof AndroidAutofill) {
                ((android.view.autofill.AutofillManager) ((AndroidAutofill) host).holder.manager).cancel();
            }
        } finally {
            session.release();
        }
    }
}
