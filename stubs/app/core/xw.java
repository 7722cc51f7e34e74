/*
 * Stand-in for Compose UI's Alignment (and its Horizontal and Vertical kinds) under another name that callers use; see Alignment; BiasAlignment implements the last of the chain.
 */
package app.core;

public interface xw extends yw, Density3, td {
}
