/*
 * Stand-in for the Compose runtime's DisposableEffectResult (and kotlinx's DisposableHandle, as
 * some callers use it): what a disposable effect hands back, run when the effect leaves the
 * composition or its keys change.
 */
package app.core;

public interface Disposable {
    void run();

    default void dispose() {
        run();
    }
}
