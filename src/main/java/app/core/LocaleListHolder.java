/*
 * Builds and discards an empty LocaleList in its static initializer. equals returns false for null
 * or any other type. For another LocaleListHolder, throw null makes equals raise
 * NullPointerException, and hashCode and toString always do the same.
 */
package app.core;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {
    static {
        Locale[] locales = new Locale[0];
        new LocaleList(locales);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LocaleListHolder) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
