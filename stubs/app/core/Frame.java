/*
 * Stand-in for the Compose runtime's operation argument frame: the int arguments of one
 * operation.
 */
package app.core;

public final class Frame {
    public final int[] ints;

    public Frame(int[] ints) {
        this.ints = ints;
    }

    public int readInt(int index) {
        return ints[index];
    }
}
