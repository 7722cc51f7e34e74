/*
 * The platform's autofill manager as the composition uses it: holder.manager is the
 * android.view.autofill.AutofillManager of the hosting view.
 */
package app.core;

public class AndroidAutofill implements AutofillHost {
    public final AutofillHolder holder;

    public AndroidAutofill(AutofillHolder holder) {
        this.holder = holder;
    }

    /** Holds the platform manager. */
    public static final class AutofillHolder {
        public final Object manager;

        public AutofillHolder(Object manager) {
            this.manager = manager;
        }
    }
}
