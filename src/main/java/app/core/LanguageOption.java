/*
 * A language the app offers: its code, its name in that language, whether it is written right to
 * left, the regional tag and its English name.
 */
package app.core;

public final class LanguageOption {
    public final String code;
    public final String label;
    public final boolean rtl;
    public final String tag;
    public final String englishName;

    public LanguageOption(String code, String label, boolean rtl, String tag, String englishName) {
        this.code = code;
        this.label = label;
        this.rtl = rtl;
        this.tag = tag;
        this.englishName = englishName;
    }
}
