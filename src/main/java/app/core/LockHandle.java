/*
 * The lock that Source.read keeps across a suspension.
 */
package app.core;

public interface LockHandle {
}
