/*
 * Stands in for the state that a disposable effect hands to its disposal action.
 */
package app.core;

public interface EffectState {
}
