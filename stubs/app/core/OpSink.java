/*
 * Stand-in for the Compose runtime's ChangeList: the tape the change-list writer appends to.
 */
package app.core;

public final class OpSink {
    public final OpTape tape = new OpTape();
}
