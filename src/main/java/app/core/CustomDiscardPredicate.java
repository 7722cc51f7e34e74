/*
 * A value worked out anew each time it is asked for (evaluate); ActionContinuation kind 15 writes
 * its current result into a state.
 */
package app.core;

public interface CustomDiscardPredicate {
    Object evaluate();
}
