/*
 * Stand-in for Compose foundation's selection handle anchor: where the handle hangs from its
 * position.
 */
package app.core;

public enum HandleAnchor {
    Left,
    Middle,
    Right
}
