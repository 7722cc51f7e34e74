/*
 * A toggle's checked flag and the handler that takes its new value; RequestHook 19 is the toggle's
 * click: it hands the negated flag to the handler.
 */
package app.core;

public final class SwitchState {
    public final boolean enabled;
    public final Transform flag;

    public SwitchState(boolean enabled, Transform flag) {
        this.enabled = enabled;
        this.flag = flag;
    }
}
