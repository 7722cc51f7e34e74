/*
 * Stands in for Compose UI's velocity estimation strategy: a least-squares fit of degree 2 or the
 * impulse (kinetic energy) estimate.
 */
package app.core;

public enum VelocityStrategy {
    Lsq2,
    Impulse
}
