/*
 * Stand-in for Compose's TextDecoration under its shrunk name: a is the mask, c underlines and d
 * strikes through.
 */
package app.core;

public final class jq3 {
    public static final jq3 c = new jq3(1);
    public static final jq3 d = new jq3(2);

    public final int a;

    public jq3(int mask) {
        this.a = mask;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof jq3 && ((jq3) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
