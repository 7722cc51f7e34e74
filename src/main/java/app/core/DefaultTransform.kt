/*
 * SyncManager's default transform: it hands its input back unchanged.
 */
package app.core

object DefaultTransform : Transform {
    override fun transform(input: Any?): Any? = input
}
