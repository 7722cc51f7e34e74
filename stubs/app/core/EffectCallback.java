/*
 * Stands in for the callback that a disposable effect's disposal action calls.
 */
package app.core;

public interface EffectCallback {
}
