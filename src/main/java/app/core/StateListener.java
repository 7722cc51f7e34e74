/*
 * Base of the listener interfaces whose callbacks all have no-op defaults.
 */
package app.core;

public interface StateListener {
}
