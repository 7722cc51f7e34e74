/*
 * One-argument lambdas over a state holder, picked by kind: 13 is a tap gesture's onTap, which
 * calls the function the state holds; 18 is an onFocusChanged, which keeps the focus state it is
 * given; 21 toggles a boolean state. 16 is a click (the home's host switcher, ScreenLambda 1),
 * which sets a boolean state: the host sheet opens.
 */
package app.core

class StateLambda(private val state: MutableState, private val kind: Int) : Invokable1, Supplier2 {
    override fun invoke(): Any? {
        state.setValue(true)
        return Unit
    }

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
