/*
 * Stand-in for the Compose runtime's change list (Operations): the operations in order in frames,
 * with their int arguments in intArgs (top is the count written) and their object arguments in
 * objectArgs.
 */
package app.core;

import java.util.Arrays;

public final class OpTape {
    public Operation[] frames = new Operation[16];
    public int frameCount;
    public int[] intArgs = new int[16];
    public int top;
    public Object[] objectArgs = new Object[16];
    public int objectTop;

    public void append(Operation op) {
        if (frameCount == frames.length) {
            frames = Arrays.copyOf(frames, frameCount * 2);
        }
        if (top + op.ints > intArgs.length) {
            intArgs = Arrays.copyOf(intArgs, Math.max(intArgs.length * 2, top + op.ints));
        }
        if (objectTop + op.objects > objectArgs.length) {
            objectArgs = Arrays.copyOf(objectArgs, Math.max(objectArgs.length * 2, objectTop + op.objects));
        }
        frames[frameCount++] = op;
        top += op.ints;
        objectTop += op.objects;
    }
}
