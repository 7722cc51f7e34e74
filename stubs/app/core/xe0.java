/*
 * Stand-in for the Compose UI node's companion under the letter name its callers use: b is the
 * companion itself, whose node setters stand in we0.
 */
package app.core;

public final class xe0 {
    public static final xe0 b = new xe0();

    private xe0() {
    }
}
