/*
 * Stand-in for Compose UI's GraphicsLayer as a draw block and a layer's record get it: the parent
 * layer that the drawing goes into.
 */
package app.core;

public interface LayerHandle extends KindLayer, LayerBlock {
}
