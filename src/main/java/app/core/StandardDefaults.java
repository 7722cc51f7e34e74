/*
 * The defaults on phones and tablets.
 */
package app.core;

public final class StandardDefaults {
    public final static Object value = "standard";

    private StandardDefaults() {
    }
}
