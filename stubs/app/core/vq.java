/*
 * Stands in for the renamed holder of sun.misc.Unsafe that kotlinx.coroutines' atomics read.
 */
package app.core;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

public final class vq {
    public static final Unsafe a;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            a = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private vq() {
    }

    // Offset of a declared field, for the volatile reads the callers make.
    public static long offsetOf(Class<?> owner, String name) {
        try {
            return a.objectFieldOffset(owner.getDeclaredField(name));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
