/*
 * The empty table among AppHelpers2's shared constants (AppHelpers2.EMPTY_TABLE): a size with its
 * long keys and Object values. No file of the first commit reads it, so it keeps what it is built
 * with and nothing more.
 */
package app.core;

public final class vv3 {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public vv3(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }
}
