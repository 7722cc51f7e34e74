/*
 * Two helpers under one letter name: P is Updater.set (see ComposeHelper.set) and z a view's
 * parent.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

public final class q02 {
    private q02() {
    }

    public static void P(Object value, Composer composer, Object setter) {
        ComposeHelper.set(value, composer, setter);
    }

    public static ViewParent z(View view) {
        return view.getParent();
    }
}
