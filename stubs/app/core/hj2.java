/*
 * Stand-in for the Compose runtime's MutableState under another letter name (a transition's target
 * state, a text span's size state); see MutableState.
 */
package app.core;

public interface hj2 extends ja2 {
}
