/*
 * Stands in for DataStore's cached-state hierarchy: not read yet, the data read (with the hash it
 * had when read, to catch mutation), a failed read, or the store closed for good.
 */
package app.core

sealed class StoreState(@JvmField val version: Int)

object UninitializedState : StoreState(-1)

class DataState(@JvmField val value: Any?, @JvmField val valueHash: Int, version: Int) : StoreState(version)

class ReadFailedState(@JvmField val cause: Throwable, version: Int) : StoreState(version)

class StoreClosedState(@JvmField val cause: Throwable) : StoreState(Int.MAX_VALUE)
