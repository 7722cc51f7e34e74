/*
 * Stand-in for the Compose runtime's RememberObserver under the name whose members go by letter:
 * a is onRemembered, d onForgotten and f onAbandoned.
 */
package app.core;

public interface mw2 extends RememberObserver {
    void a();

    void d();

    void f();

    @Override
    default void onRemembered() {
        a();
    }

    @Override
    default void onForgotten() {
        d();
    }

    @Override
    default void onAbandoned() {
        f();
    }
}
