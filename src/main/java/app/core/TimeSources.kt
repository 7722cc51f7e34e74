/*
 * The wall clock the key store dates its entries with: milliseconds since the epoch.
 */
package app.core

object TimeSources {
    @JvmField
    val WALL_CLOCK: () -> Long = { System.currentTimeMillis() }
}
