/*
 * Stand-in for the Compose runtime's State, under the name some screens read states by; see
 * State. MutableState extends it.
 */
package app.core;

public interface ObservableState extends ValueState {
}
