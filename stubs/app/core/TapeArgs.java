/*
 * Stand-in for the Compose runtime's change-list writer helpers: sets an object argument of the
 * last operation on the tape.
 */
package app.core;

public final class TapeArgs {
    private TapeArgs() {
    }

    public static void putObject(OpTape tape, int index, Object value) {
        tape.objectArgs[tape.objectTop - tape.frames[tape.frameCount - 1].objects + index] = value;
    }
}
