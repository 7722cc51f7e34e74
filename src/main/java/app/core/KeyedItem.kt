/*
 * One entry of the team screen's item list: its key (also read as id) and the team page it opens,
 * when it has one (also read as item, and as loader where a joined team's replay gives it).
 */
package app.core

data class KeyedItem(@JvmField val key: String, @JvmField val page: PageItem?) {
    val id: String get() = key
    val item: PageItem? get() = page
    val loader: PageItem? get() = page
}
