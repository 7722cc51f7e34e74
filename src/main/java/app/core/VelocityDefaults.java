/*
 * Velocity settings of a fling.
 */
package app.core;

public interface VelocityDefaults {
}
