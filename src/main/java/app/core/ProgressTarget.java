/*
 * Receives the eased progress of a back gesture (BackProgressLambda).
 */
package app.core;

public interface ProgressTarget {
    void update(float progress);
}
