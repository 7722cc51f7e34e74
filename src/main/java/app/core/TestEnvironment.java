/*
 * Builds a TestHelper once at class load, only when the lowercased build fingerprint is
 * "robolectric"; otherwise it stays null.
 */
package app.core;

import android.os.Build;

import java.util.Locale;

public abstract class TestEnvironment {
    public static final TestHelper testHelper;

    static {
        String fp = Build.FINGERPRINT.toLowerCase(Locale.ROOT);
        testHelper = fp.equals("robolectric") ? new TestHelper() : null;
    }
}
