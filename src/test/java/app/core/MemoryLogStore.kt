package app.core

/** A device's string store kept in memory. */
class MemoryLogStore : LogStore {
    private val values = HashMap<String, String>()

    override fun getString(key: String): String? = values[key]

    override fun putString(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    override fun flush() {}
}
