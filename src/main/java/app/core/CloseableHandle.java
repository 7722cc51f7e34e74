/*
 * A resource that an action closes.
 */
package app.core;

public interface CloseableHandle {
    void close();
}
