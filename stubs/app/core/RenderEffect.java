/*
 * Compose UI's RenderEffect under the name the render node layer returns it by; see
 * RenderEffectHolder.
 */
package app.core;

public abstract class RenderEffect extends RenderEffectHolder {
}
