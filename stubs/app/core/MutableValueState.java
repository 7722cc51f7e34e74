/*
 * Stand-in for the Compose runtime's MutableState under another name its callers use; MutableState
 * extends it, so every state that mutableStateOf makes passes for it.
 */
package app.core;

public interface MutableValueState extends MutableValue {
}
