/*
 * Stand-in for Compose's FontFamily.Resolver: the typeface of a family at a weight and style,
 * from the platform's fonts (see TextStyle.typeface); synthesis is the platform's own.
 */
package app.core;

public final class FontResolver {
    public TypefaceHolder resolve(FontFamilies family, DispatcherMode weight, int style, int synthesis) {
        return new TypefaceHolder(TextStyle.typeface(family, weight.weight, style == 1));
    }
}
