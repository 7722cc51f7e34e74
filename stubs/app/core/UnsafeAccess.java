/*
 * Stands in for the renamed holder of sun.misc.Unsafe that kotlinx.coroutines' lock-free queues
 * and atomics read; the same instance as vq.a.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeAccess {
    public static final Unsafe UNSAFE = vq.a;

    private UnsafeAccess() {
    }
}
