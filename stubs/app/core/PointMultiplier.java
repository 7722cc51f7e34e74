/*
 * Stand-in for Bouncy Castle's ECMultiplier: what a curve multiplies its points with.
 */
package app.core;

public interface PointMultiplier {
}
