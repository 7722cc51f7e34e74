/*
 * Stands in for Compose UI text's LocaleList and Locale as the text classification helper reads
 * them: a list of entries that each hold a java.util.Locale; DefaultLocales.localeSet() is the
 * platform's current locale list.
 */
package app.core

import java.util.Locale

class LocaleEntry(val locale: Locale)

class LocaleSet(val entries: List<LocaleEntry>) : Iterable<LocaleEntry> {
    override fun iterator(): Iterator<LocaleEntry> = entries.iterator()
}

object DefaultLocales {
    fun localeSet(): LocaleSet {
        val platform = android.os.LocaleList.getDefault()
        return LocaleSet((0 until platform.size()).map { LocaleEntry(platform.get(it)) })
    }
}
