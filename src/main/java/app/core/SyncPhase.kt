/*
 * The phases a ChangeTracker moves through; it starts INITIAL.
 */
package app.core

enum class SyncPhase {
    INITIAL,
}
