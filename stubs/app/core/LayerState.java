/*
 * Compose UI's CanvasDrawScope under the name the view layer makes it by; see LayerDrawScope.
 */
package app.core;

public final class LayerState extends LayerDrawScope {
}
