/*
 * Stand-in for the Compose runtime's State under another name its callers use; MutableState
 * extends it, so every state that mutableStateOf makes passes for it; its value can be written.
 */
package app.core;

public interface ObservableValue extends ValueState, androidx.compose.runtime.MutableState {
}
