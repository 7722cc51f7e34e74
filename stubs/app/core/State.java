/*
 * Stand-in for the Compose runtime's State: a value that composables read, recomposing when it
 * changes. It is the Kotlin side's androidx.compose.runtime.State, so both sides share states.
 * ValueState, ReadableState and ValueHolder are its other names.
 */
package app.core;

public interface State extends androidx.compose.runtime.State, vi3 {
    @Override
    Object getValue();
}
