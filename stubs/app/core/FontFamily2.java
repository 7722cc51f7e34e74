/*
 * Stand-in for Compose's GenericFontFamily: a platform family by name (sans-serif, serif,
 * monospace, cursive), with the label it prints as.
 */
package app.core;

import android.graphics.Typeface;

public final class FontFamily2 extends FontFamilies {
    public final String name;
    public final String label;

    public FontFamily2(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public Typeface typeface() {
        return Typeface.create(name, Typeface.NORMAL);
    }

    @Override
    public String toString() {
        return label;
    }
}
