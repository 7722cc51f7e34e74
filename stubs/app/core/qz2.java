/*
 * Stand-in for Compose UI's ResourceIdCache under its shrunk name: the TypedValue of each resource
 * id, in a (keys b, values c; b(id) finds a value, d(id) the slot for an id, adding one).
 */
package app.core;

import java.util.Arrays;

public final class qz2 {
    public static final qz2 SHARED = new qz2();

    public final Slots a = new Slots();

    public static final class Slots {
        public int[] b = new int[8];
        public Object[] c = new Object[8];
        private int size;

        public Object b(int id) {
            for (int i = 0; i < size; i++) {
                if (b[i] == id) {
                    return c[i];
                }
            }
            return null;
        }

        public int d(int id) {
            for (int i = 0; i < size; i++) {
                if (b[i] == id) {
                    return i;
                }
            }
            if (size == b.length) {
                b = Arrays.copyOf(b, size * 2);
                c = Arrays.copyOf(c, size * 2);
            }
            return size++;
        }
    }
}
