/*
 * Stand-in for the handle a job-state holder gives for a state that did not fail.
 */
package app.core;

public interface StateHandle {
}
