/*
 * Stand-in for Compose's TextAlign as a boxed value under its shrunk name: 1 Left, 2 Right,
 * 3 Center, 4 Justify, 5 Start, 6 End.
 */
package app.core;

public final class lp3 {
    public final int a;

    public lp3(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof lp3 && ((lp3) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
