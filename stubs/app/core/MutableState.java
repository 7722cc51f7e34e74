/*
 * Stand-in for the Compose runtime's MutableState: a State that can be set. It is the Kotlin
 * side's androidx.compose.runtime.MutableState too.
 */
package app.core;

public interface MutableState extends MutableValueState, MutableStateHolder, StateSlot, ObservableValue, ReadableState, ObservableState, ja2, hj2, androidx.compose.runtime.MutableState {
    @Override
    Object getValue();

    @Override
    void setValue(Object value);
}
