/*
 * Tells whether the owner of a store or session is still allowed to work: invoked (or get) it
 * answers, and check() throws IllegalStateException once it is not.
 */
package app.core

interface EnabledGate : () -> Boolean {
    fun get(): Boolean = invoke()

    fun check() {
        check(invoke())
    }
}
