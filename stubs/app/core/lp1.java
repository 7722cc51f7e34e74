/*
 * Stand-in for Kotlin's IntProgressionIterator under its shrunk name: L is hasNext, nextInt the
 * next value.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class lp1 implements Iterator<Integer> {
    public final int J;
    public final int K;
    public boolean L;
    public int M;

    public lp1(int first, int last, int step) {
        this.J = step;
        this.K = last;
        this.L = step > 0 ? first <= last : first >= last;
        this.M = this.L ? first : last;
    }

    public int nextInt() {
        int value = M;
        if (value == K) {
            if (!L) {
                throw new NoSuchElementException();
            }
            L = false;
        } else {
            M += J;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return L;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
