/*
 * Stand-in for Compose foundation's LocalOverscrollFactory under its shrunk name: none is
 * provided by default, so lists get no overscroll effect.
 */
package app.core;

public final class vh2 {
    public static final s01 a = new s01(null, 0);

    private vh2() {
    }
}
