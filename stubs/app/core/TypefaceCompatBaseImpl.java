/*
 * Stands in for AndroidX core's TypefaceCompatBaseImpl: makes a Typeface from the files of a font
 * family, or null when none loads.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;

public abstract class TypefaceCompatBaseImpl {
    public abstract Typeface createTypeface(Context context, FontFileSpec[] specs);
}
