/*
 * One-argument lambdas over a state holder, picked by kind: 13 is a tap gesture's onTap, which
 * calls the function the state holds; 18 is an onFocusChanged, which keeps the focus state it is
 * given; 21 toggles a boolean state.
 */
package app.core

class StateLambda(private val state: MutableState, private val kind: Int) : Invokable1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val holder = state as androidx.compose.runtime.MutableState<Any?>
        when (kind) {
            13 -> (holder.value as () -> Any?).invoke()
            18 -> holder.value = p1
            21 -> holder.value = holder.value != true
            else -> throw IllegalArgumentException("StateLambda kind $kind")
        }
        return Unit
    }
}
