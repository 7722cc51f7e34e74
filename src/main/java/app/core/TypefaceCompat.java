/*
 * Chooses the typeface implementation once, when the class loads: the API 29 one from SDK 29 up
 * and the legacy one below, all inside a trace section.
 */
package app.core;

import android.os.Build;
import android.os.Trace;

public abstract class TypefaceCompat {
    public static TypefaceCompatBaseImpl impl;

    static {
        Trace.beginSection("TypefaceCompat static init");
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TypefaceCompatApi29Impl();
        } else {
            impl = new LegacyTypefaceImpl();
        }
        new TypefaceCache(0);
        Trace.endSection();
    }
}
