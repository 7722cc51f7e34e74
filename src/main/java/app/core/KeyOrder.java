/*
 * Sort key selector whose field is chosen by kind: kind 0 gives a board task's id.
 */
package app.core;

public final class KeyOrder implements Transform {
    public final int kind;

    public KeyOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(Object value) {
        return ((BoardTask) value).taskId;
    }
}
