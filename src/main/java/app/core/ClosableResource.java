/*
 * A resource that CleanupTask kind 7 closes when its holder is disposed.
 */
package app.core;

public interface ClosableResource {
    void close();
}
