/*
 * The secure text field's watch on the system's show-password setting: each change is read again
 * into the field's state (off when the setting is 0 or less, on when it is above or can't be read).
 */
package app.core;

import android.os.Handler;
import android.provider.Settings;

public final class ShowPasswordObserver extends PasswordObserver {
    public ShowPasswordObserver(ContentObserverHandler settings, ja2 showPassword, Handler handler) {
        super(handler, () -> {
            showPassword.setValue(showPassword(settings));
            return UnitValue.INSTANCE;
        });
    }

    static boolean showPassword(ContentObserverHandler settings) {
        try {
            return Settings.System.getInt(settings.resolver, "show_password") > 0;
        } catch (Exception e) {
            return true;
        }
    }
}
