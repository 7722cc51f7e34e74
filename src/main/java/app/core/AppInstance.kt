/*
 * Something that has an id of its own, such as the server an account lives on.
 */
package app.core

interface AppInstance {
    fun instanceId(): String
}
