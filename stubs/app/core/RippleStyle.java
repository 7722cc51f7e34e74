/*
 * Stand-in for Compose material's RippleTheme as the ripple factory reads it: kind 0 is the theme
 * whose ripple takes the content colour and the default alpha; the others take a fixed colour.
 */
package app.core;

public final class RippleStyle {
    public final int kind;

    public RippleStyle(int kind) {
        this.kind = kind;
    }
}
