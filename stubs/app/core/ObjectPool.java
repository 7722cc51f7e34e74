/*
 * Stands in for AndroidX core's SynchronizedPool: a pool that keeps up to maxPoolSize released
 * objects for reuse.
 */
package app.core;

public final class ObjectPool {
    public final int maxPoolSize;

    public ObjectPool(int maxPoolSize) {
        this.maxPoolSize = maxPoolSize;
    }
}
