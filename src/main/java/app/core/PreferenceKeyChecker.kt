/*
 * Tells whether a SharedPreferences file holds any of a chosen set of keys, for values that
 * predicate accepts. The preferences object is reached through preferences.value on each check.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

class PreferenceKeyChecker(
    val context: Context,
    val fileName: String,
    keys: Set<String>,
    val predicate: suspend (Any?) -> Boolean,
    val listener: suspend (SharedPreferences, Any?) -> Any?
) {
    val preferences = Icon3 { context.getSharedPreferences(fileName, Context.MODE_PRIVATE) }

    // null means that every stored key counts
    val keys: Set<String>? = if (keys === EmptyKeys.SET) {
        null
    } else {
        val iterable: Iterable<String> = keys
        if (iterable is Collection<String>) {
            // The keys are copied into a LinkedHashSet, so later changes to the caller's set do
            // not affect the check.
            LinkedHashSet(iterable)
        } else {
            val copy = LinkedHashSet<String>()
            CollectionUtils.toCollection(iterable, copy)
            copy
        }
    }

    suspend fun hasAnyKey(value: Any?): Boolean {
        if (!predicate(value)) return false
        val currentKeys = this.keys
        val preferences = this.preferences
        if (currentKeys == null) {
            // In all-keys mode any stored entry counts, so an empty file gives false and a file
            // with one entry gives true.
            val all: Map<String, *> = (preferences.value as SharedPreferences).all
            if (!all.isEmpty()) {
                return true
            }
        } else {
            val prefs = preferences.value as SharedPreferences
            return currentKeys.any { prefs.contains(it) }
        }
        return false
    }
}
