/*
 * Stand-in for the Compose runtime's State under another name its callers use; MutableValue
 * extends it, so every state that mutableStateOf makes passes for it.
 */
package app.core;

public interface ReadableValue extends ValueState {
}
