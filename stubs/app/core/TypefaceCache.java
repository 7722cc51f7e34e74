/*
 * Stands in for AndroidX core's cache of the typefaces TypefaceCompat has made, keyed by family
 * and style.
 */
package app.core;

import android.graphics.Typeface;
import android.util.LruCache;

public final class TypefaceCache extends LruCache<String, Typeface> {
    public final int kind;

    public TypefaceCache(int kind) {
        super(16);
        this.kind = kind;
    }
}
