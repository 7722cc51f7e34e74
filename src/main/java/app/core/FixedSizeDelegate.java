/*
 * Delegate whose size and byte source are fixed when it is built; it never offers a cached layout,
 * because cachedLayout always returns null.
 */
package app.core;

public final class FixedSizeDelegate extends DelegateBase {
    public final long size;
    public final Buffer2 source;

    public FixedSizeDelegate(long size, Buffer2 source) {
        this.size = size;
        this.source = source;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    public final CachedLayout cachedLayout() {
        return null;
    }

    @Override
    public final okio.Source source() {
        return this.source;
    }
}
