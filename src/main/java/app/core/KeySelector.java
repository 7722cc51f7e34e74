/*
 * The key of a list row: a friend's (11) or a peer's (13) id.
 */
package app.core;

public final class KeySelector implements Transform {
    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object transform(Object item) {
        return String.valueOf(item);
    }
}
