/*
 * Stands in for the bundled build's result type as ValueHolder2 implements it: whether the result
 * is done, and the value it holds.
 */
package app.core;

public interface ValueResult {
    boolean isDone();

    HeldValue getValue();
}
