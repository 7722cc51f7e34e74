/*
 * Stands in for the bundled default settings object that a startup session is built with.
 */
package app.core;

public final class DefaultSettings {
    public static final DefaultSettings DEFAULT = new DefaultSettings();

    private DefaultSettings() {
    }
}
