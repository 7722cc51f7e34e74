/*
 * Stand-in for the inset lambdas of Compose foundation's layout under their shrunk name: kind 9
 * holds the padding whose insets consumeWindowInsets (xo1.R) marks as consumed.
 */
package app.core;

public final class t3 {
    public final int kind;
    public final DrawPadding padding;

    public t3(int kind, DrawPadding padding) {
        this.kind = kind;
        this.padding = padding;
    }
}
