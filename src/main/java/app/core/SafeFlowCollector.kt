/*
 * Forwards values to an upstream collector, with handling chosen by the fixed index. Index 0
 * expects every value to be a StoreState and unwraps it; any other index passes values through
 * unchanged.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class SafeFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // Unwraps a stored state: data is passed on, a read failure is rethrown
                val state = value as StatusCode
                when (state) {
                    is FailureState -> {
                        val error = state.cause
                        throw error
                    }
                    is ProcessResult -> {
                        upstream.emit(state.value)
                    }
                    is FinalState, is InfiniteDuration -> {
                        // Terminal and uninitialized states are never expected at this point, so
                        // reaching them fails instead of emitting.
                        Require.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Drops null values
                if (value != null) {
                    upstream.emit(value)
                }
            }
        }
    }
}
