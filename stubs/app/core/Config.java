/*
 * Stand-in for the configuration a pointer-icon modifier node is built with.
 */
package app.core;

public final class Config {
}
