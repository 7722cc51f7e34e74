/*
 * Stand-in for the Compose runtime's RememberObserver: a remembered value told when it enters the
 * composition (after the pass that stored it), when it leaves it, and when it is dropped unused.
 */
package app.core;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}
