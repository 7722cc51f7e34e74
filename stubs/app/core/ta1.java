/*
 * Stand-in for Compose's FontSynthesis under its shrunk name: which of weight and style the
 * platform may synthesize (a: 0 none, 1 weight, 2 style, 65535 all).
 */
package app.core;

public final class ta1 {
    public final int a;

    public ta1(int value) {
        this.a = value;
    }
}
