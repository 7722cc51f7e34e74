/*
 * A callback that takes no argument and returns nothing.
 */
package app.core;

public interface NoArgCallback {
    void invoke();
}
