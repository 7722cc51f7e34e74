/*
 * The style a node gets when none is chosen.
 */
package app.core;

public final class StyleDefaults {
    public final static String standard = "standard";

    private StyleDefaults() {
    }
}
