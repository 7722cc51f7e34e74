/*
 * Stand-in for Compose foundation's Spacer: an empty layout node that takes the size its modifier
 * gives it.
 */
package app.core;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, z72 modifier) {
        ScreenKit.column(composer, modifier, 0.0f, () -> {
        });
    }
}
