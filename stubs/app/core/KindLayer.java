/*
 * Compose UI's GraphicsLayer as the render node layer records with it: the layer that the drawing
 * goes into; see LayerHandle.
 */
package app.core;

public interface KindLayer {
}
