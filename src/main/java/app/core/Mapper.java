/*
 * The content type of the row at an index; rows of one list share it.
 */
package app.core;

public final class Mapper implements Transform {
    public final int kind;
    public final java.util.List items;

    public Mapper(int kind, java.util.List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object transform(Object index) {
        return null;
    }
}
