/*
 * Stand-in for Compose UI's IntOffset boxed, under its shrunk name: the packed offset a.
 */
package app.core;

public final class jp1 {
    public final long a;

    public jp1(long a) {
        this.a = a;
    }
}
