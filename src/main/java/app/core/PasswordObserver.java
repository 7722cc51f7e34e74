/*
 * Watches the system's show-password setting and reports each change.
 */
package app.core;

public class PasswordObserver extends android.database.ContentObserver {
    public final Supplier2 onChange;

    public PasswordObserver(android.os.Handler handler, Supplier2 onChange) {
        super(handler);
        this.onChange = onChange;
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange.invoke();
    }
}
