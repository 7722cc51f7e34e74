/*
 * Stand-in for Compose's Brush under the name a border holds it by; Brush implements it.
 */
package app.core;

public interface StrokeBrush {
}
