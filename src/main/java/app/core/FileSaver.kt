/*
 * Writes a value through Preconditions.writeTo and syncs the descriptor before the stream closes;
 * after closing, check throws.
 */
package app.core

import java.io.File
import java.io.FileOutputStream

class FileSaver(file: File) : FileOperation(file) {

    suspend fun writeFile(value: Any?) {
        check(!closed.get()) { "This scope has already been closed." }
        FileOutputStream(file).use { stream ->
            Preconditions.writeTo(value, OutputStreamWrapper(stream))
            stream.fd.sync()
        }
    }
}
