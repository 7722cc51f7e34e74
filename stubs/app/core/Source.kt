/*
 * Stands in for DataStore's core (DataStoreImpl) as its initializer sees it: every new value goes
 * through the storage writer, and each write bumps the version.
 */
package app.core

open class Source(private val writer: suspend (Any?) -> Unit) {
    @JvmField var version = 0
    @JvmField var cached: Any? = null

    /** Persists [value]; the in-memory copy is replaced only when [updateCache] is set. */
    open suspend fun writeData(value: Any?, updateCache: Boolean): Int {
        writer(value)
        version++
        if (updateCache) cached = value
        return version
    }
}

/** Stands in for DataStore's initializer flag: set once initialization has finished. */
class InitState(@JvmField var complete: Boolean = false)

/** Stands in for DataStore's initializer cell: the value the initializers see and update. */
class DataCell(@JvmField var data: Any?)
