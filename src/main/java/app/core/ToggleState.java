/*
 * Holds three mutable flags, enabled, loading and dismissed, each false until set.
 */
package app.core;

public final class ToggleState implements FlagsHolder {
    public boolean enabled;
    public boolean loading;
    public boolean dismissed;

    public ToggleState(boolean enabled, boolean loading) {
        this.enabled = enabled;
        this.loading = loading;
    }
}
