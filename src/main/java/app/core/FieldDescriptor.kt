/*
 * A task's deliverable as the task listing gives it: its id, file name, size in bytes, the SHA-256
 * digest of its content (64 hex characters, empty when unknown) and whether it can be downloaded.
 * Tasks hold them in a list, so two with the same values are equal.
 */
package app.core

data class FieldDescriptor(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val size: Int,
    @JvmField val digest: String,
    @JvmField val downloadable: Boolean,
)
