/*
 * Stands in for AndroidX core's typeface maker before API 29: the font file closest to regular
 * weight and upright slant is copied out of its content URI into a cache file, which the platform
 * then loads.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class LegacyTypefaceImpl extends TypefaceCompatBase {
    @Override
    public Typeface createTypeface(Context context, FontFileSpec[] specs) {
        if (specs.length == 0) {
            return null;
        }
        FontFileSpec best = specs[0];
        for (FontFileSpec spec : specs) {
            if (distance(spec) < distance(best)) {
                best = spec;
            }
        }
        File file = null;
        try {
            file = File.createTempFile(".font", null, context.getCacheDir());
            try (InputStream in = context.getContentResolver().openInputStream(best.uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return Typeface.createFromFile(file);
        } catch (Exception e) {
            Log.w("TypefaceCompat", "Font load failed", e);
            return null;
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }

    private static int distance(FontFileSpec spec) {
        return Math.abs(spec.weight - 400) / 100 + (spec.italic ? 2 : 0);
    }
}
