/*
 * One entry of the team screen's item list: its key and the page it opens, when it has one.
 */
package app.core

data class KeyedItem(@JvmField val key: String, @JvmField val page: Any?)
