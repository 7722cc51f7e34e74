/*
 * A core text field's focus and input-session state as FlowTask's focus branch (tag 2) reads it:
 * the field's current value with its offset mapping, whether it has focus, and the session that
 * is open for it while it has.
 */
package app.core

class InputState {
    @JvmField
    var focused: Boolean = false

    /** The service the open session runs on, null while no session is open. */
    @JvmField
    var service: InputService? = null

    @JvmField
    var value: Any? = null

    @JvmField
    var options: InputOptions? = null

    @JvmField
    var mapping: Any? = null

    fun hasFocus(): Boolean = focused
}

class InputValue(private val value: () -> Any?, @JvmField val mapping: Any?) {
    fun current(): Any? = value()
}

object CommonFunctions {
    /** Opens (or restarts) the input session of [state] for [value]. */
    @JvmStatic
    fun openInputSession(service: InputService, state: InputState, value: Any?, options: InputOptions, mapping: Any?) {
        state.service = service
        state.value = value
        state.options = options
        state.mapping = mapping
    }

    @JvmStatic
    fun closeInputSession(state: InputState) {
        state.service = null
        state.value = null
        state.options = null
        state.mapping = null
    }
}
