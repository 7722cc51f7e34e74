/*
 * Stand-in for Kotlin's IntProgression (an IntRange with a step) under its shrunk name: first to
 * last inclusive by step; empty when last lies before first for a positive step.
 */
package app.core;

import java.util.Iterator;

public final class mp1 implements Iterable<Integer> {
    public final int a;
    public final int b;
    public final int c;

    public mp1(int first, int last, int step) {
        this.a = first;
        this.b = last;
        this.c = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new lp1(a, b, c);
    }
}
