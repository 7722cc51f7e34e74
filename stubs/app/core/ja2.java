/*
 * Stand-in for the Compose runtime's MutableState under the letter name some screens use; see
 * MutableState.
 */
package app.core;

public interface ja2 extends State {
    void setValue(Object value);
}
