/*
 * Holds the app's fixed list of selectable languages and maps free-form language tags onto their
 * codes. Tags are trimmed, given hyphens, lowercased and cut to their primary subtag, and legacy
 * or short subtags are then mapped through the alias table. A tag counts as supported only if the
 * resulting code is a key of languagesByCode, and firstSupportedLocale returns the first supported
 * entry of a preference list, or "en" when none matches.
 */
package app.core;

import kotlin.Pair;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class LocaleUtils {
    /**
     * Keeps the declaration order below, which is the order the options are listed in.
     */
    public static final List languages;
    /**
     * Keyed by each option's code. Insertion order follows languages, and a repeated code would
     * keep only the last option.
     */
    public static final LinkedHashMap languagesByCode;
    /**
     * Each key is a primary subtag before lookup, and each value must be a key of languagesByCode
     * for the alias to succeed.
     */
    public static final Map aliases;

    static {
        // Each option carries a code, a native name, a flag, a regional tag and an English name.
        // The flag is true only for the ar and he entries.
        List options = Equality.listOf(new LanguageOption("zh-CN", "简体中文", false, "zh-CN", "Chinese"), new LanguageOption("en", "English", false, "en-US", "English"), new LanguageOption("ru", "Русский", false, "ru-RU", "Russian"), new LanguageOption("fr", "Français", false, "fr-FR", "French"), new LanguageOption("de", "Deutsch", false, "de-DE", "German"), new LanguageOption("it", "Italiano", false, "it-IT", "Italian"), new LanguageOption("ja", "日本語", false, "ja-JP", "Japanese"), new LanguageOption("ko", "한국어", false, "ko-KR", "Korean"), new LanguageOption("ar", "العربية", true, "ar", "Arabic"), new LanguageOption("es", "Español", false, "es-ES", "Spanish"), new LanguageOption("pt", "Português", false, "pt-BR", "Portuguese"), new LanguageOption("vi", "Tiếng Việt", false, "vi-VN", "Vietnamese"), new LanguageOption("id", "Bahasa Indonesia", false, "id-ID", "Indonesian"), new LanguageOption("el", "Ελληνικά", false, "el-GR", "Greek"), new LanguageOption("he", "עברית", true, "he-IL", "Hebrew"), new LanguageOption("pl", "Polski", false, "pl-PL", "Polish"), new LanguageOption("nl", "Nederlands", false, "nl-NL", "Dutch"), new LanguageOption("tr", "Türkçe", false, "tr-TR", "Turkish"), new LanguageOption("th", "ไทย", false, "th-TH", "Thai"), new LanguageOption("hi", "हिन्दी", false, "hi-IN", "Hindi"));
        languages = options;

        // Sizes the map from the list size with a floor of 16, so all entries fit without
        // rehashing.
        int dstCapacity = JsonObjectsKt.mapCapacity(CollectionUtils2.collectionSizeOrDefault(options, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(dstCapacity < 16 ? 16 : dstCapacity);
        for (Object element : options) {
            linkedHashMap.put(((LanguageOption) element).code, element);
        }

        languagesByCode = linkedHashMap;
        // Legacy and short tags mapped to supported language codes.
        aliases = JsonObjectsKt.mapOf(new Pair("zh", "zh-CN"), new Pair("iw", "he"), new Pair("in", "id"));
    }

    /** The supported languages, under the name the locale callers read them by. */
    public static final List supportedLanguages = languages;

    /**
     * Walks the list in order and returns the first entry that normalizes to a supported code. For
     * example, ["xx-YY", "pt_BR"] gives "pt". An empty list or one with no match gives "en".
     */
    public static String firstSupportedLocale(List languages) {
        Iterator parts = languages.iterator();
        while (parts.hasNext()) {

            String normalized = normalizeLanguageTag((String) parts.next());
            if (normalized != null) {
                return normalized;
            }
        }

        return "en";
    }

    public static String normalizeLanguageTag(String value) {
        // Null input and input longer than 64 characters return null without any parsing.
        if (value != null && value.length() <= 64) {
            String replaced = EncodingUtil.trim(value).toString();

            // Lowercases with Locale.ROOT, so the result does not depend on the device locale. For
            // example, "zh_TW" becomes "zh-tw".
            String removed = ComposerUtil.lowercase(Locale.ROOT, replaced.replace('_', '-'), Locale.ROOT);
            if (removed.length() != 0) {
                // Keeps only the text before the first '-'. For example, "zh-tw" becomes "zh", and
                // the alias then maps it to "zh-CN", which is a key of the map, so "zh-CN" is
                // returned.
                String value2 = EncodingUtil.substringBefore(removed, '-');
                if (value2.length() != 0) {
                    String replaced2 = (String) aliases.get(value2);
                    if (replaced2 != null) {
                        value2 = replaced2;
                    }

                    if (languagesByCode.containsKey(value2)) {
                        return value2;
                    }
                }
            }
        }
        return null;
    }
}
