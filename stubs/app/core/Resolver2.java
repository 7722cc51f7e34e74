/*
 * Stand-in for Compose's DefaultFontFamily: the platform's default typeface.
 */
package app.core;

public final class Resolver2 extends FontFamilies {
    @Override
    public String toString() {
        return "FontFamily.Default";
    }
}
