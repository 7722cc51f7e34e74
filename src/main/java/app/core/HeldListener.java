/*
 * A listener that a listener holder keeps while it is attached.
 */
package app.core;

public interface HeldListener {
}
