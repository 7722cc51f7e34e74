/*
 * Stand-in for Compose's FontFamily under its shrunk name, with the generic families by letter
 * (a Default, b SansSerif, c Serif, d Monospace, e Cursive); FontFamilies is the class.
 */
package app.core;

public interface ea1 {
    FontFamilies a = FontFamilies.resolver;
    FontFamilies b = FontFamilies.SansSerif;
    FontFamilies c = FontFamilies.Serif;
    FontFamilies d = FontFamilies.Monospace;
    FontFamilies e = FontFamilies.Cursive;
}
