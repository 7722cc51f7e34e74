/*
 * Shared constants created once, when the class loads: one Resolver2 and four generic families,
 * each pairing a platform family name with a label string.
 */
package app.core;

/**
 * Generic font families.
 */
public abstract class FontFamilies implements ea1 {
    
    /**
     * Built once at class load, so every reader of resolver gets the same instance.
     */
    public static final Resolver2 resolver = new Resolver2();
    
    /** Pre-defined SansSerif font family */
    public static final FontFamily2 SansSerif = new FontFamily2("sans-serif", "FontFamily.SansSerif");
    
    /** Pre-defined Serif font family */
    public static final FontFamily2 Serif = new FontFamily2("serif", "FontFamily.Serif");
    
    /** Pre-defined Monospace font family */
    public static final FontFamily2 Monospace = new FontFamily2("monospace", "FontFamily.Monospace");
    
    /** Pre-defined Cursive font family */
    public static final FontFamily2 Cursive = new FontFamily2("cursive", "FontFamily.Cursive");

    public static final Resolver2 Default = resolver;
    public static final FontFamily2 MONOSPACE = Monospace;
}
