/*
 * Single-method callback that receives an `AppSupport` instance.
 */
package app.core;

public interface ScreenCallback {
    void onScreen(AppSupport p);
}
