/*
 * Builds a Typeface from font files given as content URIs, using the platform FontFamily API.
 * createFontFamily opens each file through the ContentResolver and adds every font that loads to
 * one family. createTypeface then chooses the family member closest to regular weight and upright
 * slant as the typeface style. Load errors end in null rather than an exception.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;

public final class TypefaceCompatApi29Impl extends TypefaceCompatBase {
    public static FontFamily createFontFamily(FontFileSpec[] specs, ContentResolver contentResolver) {
        FontFamily.Builder builder = null;
        for (FontFileSpec fontFileSpec : specs) {
            try {
                // A file that fails to open with IOException is logged and skipped, so the family
                // holds only the fonts that loaded. A null descriptor is skipped without logging.
                ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(fontFileSpec.uri, "r", null);
                if (descriptor != null) {
                    try {
                        Font font = new Font.Builder(descriptor).setWeight(fontFileSpec.weight).setSlant(fontFileSpec.italic ? 1 : 0).setTtcIndex(fontFileSpec.ttcIndex).build();
                        // The first font that loads seeds the builder, because FontFamily.Builder
                        // takes an initial font.
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    } catch (Throwable error) {
                        try {
                            descriptor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    descriptor.close();
                }
            } catch (IOException e) {
                Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            }
        }
        // Null when no spec produced a font, including when specs is empty.
        if (builder == null) {
            return null;
        }
        return builder.build();
    }

    public static int weightSlantDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        // Distance counts whole steps of 100 in weight, plus 2 for a slant mismatch. Example:
        // weight 700 italic against 400 upright gives 3 + 2 = 5.
        return Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100 + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    @Override
    public final Typeface createTypeface(Context context, FontFileSpec[] specs) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily family = createFontFamily(specs, contentResolver);
            if (family == null) {
                return null;
            }
            Typeface.CustomFallbackBuilder builder = new Typeface.CustomFallbackBuilder(family);
            FontStyle fontStyle = new FontStyle(400, 0);
            Font font = family.getFont(0);
            // Ties keep the earlier font, because only a strictly smaller distance replaces it.
            int bestDistance = weightSlantDistance(fontStyle, font.getStyle());
            for (int i = 1; i < family.getSize(); i++) {
                Font font2 = family.getFont(i);
                int distance = weightSlantDistance(fontStyle, font2.getStyle());
                if (distance < bestDistance) {
                    bestDistance = distance;
                    font = font2;
                }
            }
            return builder.setStyle(font.getStyle()).build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            return null;
        }
    }
}
