/*
 * Told when a checked page has loaded.
 */
package app.core;

public interface LoadCallback {
    void onLoaded();
}
