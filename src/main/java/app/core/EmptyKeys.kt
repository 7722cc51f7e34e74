/*
 * The key set that stands for "every stored key" (PreferenceKeyChecker): it is told apart by
 * identity, not by its (empty) contents.
 */
package app.core

object EmptyKeys {
    @JvmField
    val SET: Set<String> = LinkedHashSet()
}
