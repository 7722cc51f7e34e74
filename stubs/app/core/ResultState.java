/*
 * Stands in for the failed outcome of a channel operation in kotlinx.coroutines (ChannelResult's
 * failure); ClosedValue is the closed one.
 */
package app.core;

public abstract class ResultState {
}
