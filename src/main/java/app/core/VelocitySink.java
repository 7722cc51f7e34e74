/*
 * Receives the velocity with which a drag ended.
 */
package app.core;

public interface VelocitySink {
    void send(VelocityEvent event);
}
