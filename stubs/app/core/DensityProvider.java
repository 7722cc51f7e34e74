/*
 * Stand-in for Compose UI's Density under the name draw scopes take it by; see Density.
 */
package app.core;

public interface DensityProvider extends ScreenDensity {
}
