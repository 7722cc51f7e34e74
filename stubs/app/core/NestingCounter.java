/*
 * Stand-in for the Compose runtime's count of nested derived state calculations (an IntRef): how
 * deep the calculation that reads a state runs (DialogLambda kind 0).
 */
package app.core;

public final class NestingCounter {
    public int value;
}
