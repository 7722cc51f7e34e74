/*
 * Stand-in for Compose UI's CanvasDrawScope as a render node layer records through it: the draw
 * parameters (density, layout direction, canvas, size) of the drawing under way and the draw
 * context (scopeImpl) that reads and sets them and the layer drawn into.
 */
package app.core;

public class LayerDrawScope {
    public final DrawParams drawParams = new DrawParams();
    public final DrawScopeImpl scopeImpl = new DrawScopeImpl(this);
}
