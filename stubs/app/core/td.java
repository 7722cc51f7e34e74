/*
 * Stand-in for Compose UI's Alignment under the shrunk name a box host takes it by; see
 * Alignment (BiasAlignment implements it through xw).
 */
package app.core;

public interface td extends Alignment {
}
