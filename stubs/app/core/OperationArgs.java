/*
 * Stand-in for the Compose runtime's operation arguments: the values one recorded change works on,
 * by position.
 */
package app.core;

public final class OperationArgs {
    private final Object[] args;

    public OperationArgs(Object... args) {
        this.args = args;
    }

    public Object getArg(int index) {
        return args[index];
    }
}
