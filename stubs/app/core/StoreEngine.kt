/*
 * Stands in for DataStore's core (DataStoreImpl) as its read and update steps (TaskContinuation
 * kinds 0 and 1) see it: the storage connection it reads through, the coordinator's version
 * counter, and the data as read with its hash. Writes go through Source.writeData.
 */
package app.core

import java.io.IOException
import kotlin.coroutines.Continuation

class StoreEngine(@JvmField val connection: Lazy<StoreConnection>, writer: suspend (Any?) -> Unit) : Source(writer) {
    fun versionCounter(): StoreVersion = StoreVersion(this)

    /** Reads the stored data; its hash is taken now, so a later change to the value shows. */
    suspend fun readState(requireLock: Boolean): StoreData = StoreData(connection.value.read(StoreReadStep(3, null)))

    suspend fun writeState(value: Any?, updateCache: Boolean): Int = writeData(value, updateCache)
}

/** Stands in for DataStore's StorageConnection: the stored data that a read step reads. */
fun interface StoreConnection {
    suspend fun readData(): Any?

    suspend fun read(step: StoreReadStep): Any? = step.invoke(this)
}

/** The read scope's step: reads the stored data (DataStore's readScope { readData() }). */
class StoreReadStep(@JvmField val kind: Int, completion: Continuation<*>?) {
    suspend fun invoke(connection: StoreConnection): Any? = connection.readData()
}

/** The version that the last write gave. */
class StoreVersion(private val engine: Source) {
    fun current(): Int = engine.version
}

/** Data as read, with its hash at read time. */
class StoreData(@JvmField val value: Any?) {
    @JvmField val valueHash: Int = value?.hashCode() ?: 0
}

/** An update's transform of the current data. */
fun interface StoreTransform {
    suspend fun transform(value: Any?): Any?
}

/** Stands in for DataStore's CorruptionException: the stored data could not be read. */
class StoreCorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
