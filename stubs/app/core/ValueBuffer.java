/*
 * Stand-in for the Compose runtime's int stack that the change-list writer keeps (initial
 * capacity, and whether it starts with a zero pushed).
 */
package app.core;

public final class ValueBuffer {
    public int[] values;
    public int size;

    public ValueBuffer(int capacity, boolean pushZero) {
        values = new int[Math.max(capacity, 1)];
        if (pushZero) {
            size = 1;
        }
    }
}
