/*
 * Stand-in for the Compose runtime's DerivedState under the name some callers use; the state
 * that DerivedStates.derive makes (DerivedStateCalc) implements it.
 */
package app.core;

public interface DerivedValue extends State {
}
