/*
 * Stands in for the session a closing handler ends.
 */
package app.core;

public interface ClosableSession {
    void close();
}
