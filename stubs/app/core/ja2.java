/*
 * Stand-in for the Compose runtime's MutableState under the letter name some screens use; see
 * MutableState.
 */
package app.core;

public interface ja2 extends ValueState {
    void setValue(Object value);
}
