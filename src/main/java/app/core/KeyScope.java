/*
 * A holder of a control's semantic role value; RequestHook 5 reads it.
 */
package app.core;

public final class KeyScope {
    public final Object CheckBox;

    public KeyScope(Object role) {
        this.CheckBox = role;
    }
}
