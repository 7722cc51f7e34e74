/*
 * Starts gesture detection over a DesktopsState. The public constructor used picks the path: the
 * (GestureScope, DesktopsState, Boolean) order runs forEachGesture with tap and state callbacks,
 * and the (DesktopsState, GestureScope, Boolean) order calls repository.detectGestures.
 */
package app.core

class ConfigApplier private constructor(
    private val kind: Int,
    private val dispatcher: GestureScope,
    private val repository: DesktopsState,
    private val enabled: Boolean,
) {
    constructor(dispatcher: GestureScope, repository: DesktopsState, enabled: Boolean) :
        this(0, dispatcher, repository, enabled)

    constructor(repository: DesktopsState, dispatcher: GestureScope, enabled: Boolean) :
        this(1, dispatcher, repository, enabled)

    suspend operator fun invoke() {
        when (kind) {
            0 -> forEachGesture(
                dispatcher,
                GestureHandler(TapCallback(repository, enabled), StateCallback(repository, 6), null),
            )
            else -> repository.detectGestures(dispatcher, enabled)
        }
    }
}
