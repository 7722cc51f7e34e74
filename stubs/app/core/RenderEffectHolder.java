/*
 * Stand-in for Compose UI's RenderEffect as a graphics layer returns it; no layer here keeps one.
 */
package app.core;

public abstract class RenderEffectHolder {
}
