/*
 * Stands in for DataStore's file read scope and the stream its writes go through: the scope is
 * bound to one file and refuses work once closed; OutputStreamWrapper hands writes on to the file's
 * stream but leaves closing it to the scope, so a serializer that closes its output cannot end the
 * write before the descriptor is synced.
 */
package app.core

import java.io.Closeable
import java.io.File
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean

open class FileOperation(@JvmField val file: File) : Closeable {
    @JvmField val closed = AtomicBoolean(false)

    override fun close() {
        closed.set(true)
    }
}

class OutputStreamWrapper(private val stream: OutputStream) : OutputStream() {
    override fun write(b: Int) = stream.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = stream.write(b, off, len)

    override fun flush() = stream.flush()

    override fun close() = stream.flush()
}
