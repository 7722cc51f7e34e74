/*
 * Builds one shared TextStyleSpec at class load from TextStyleSpec.Default, TextDecorations.None
 * and a FontFamilyHolder over FontFamilies.Default.
 */
package app.core;

public abstract class DefaultTextStyles {
    public static final TextStyleSpec defaultStyle = TextStyleSpec.create(
            TextStyleSpec.Default,
            0L, 0L,
            null, null,
            0L, 0L,
            TextDecorations.None,
            new FontFamilyHolder(FontFamilies.Default, 0),
            15204351);
}
