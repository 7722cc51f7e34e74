/*
 * One-argument lambdas over a state holder, picked by kind: 13 is a tap gesture's onTap, which
 * calls the function the state holds; 21 toggles a boolean state.
 */
package app.core

class StateLambda(private val state: MutableState, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val holder = state as androidx.compose.runtime.MutableState<Any?>
        when (kind) {
            13 -> (holder.value as () -> Any?).invoke()
            21 -> holder.value = holder.value != true
            else -> throw IllegalArgumentException("StateLambda kind $kind")
        }
    }
}
