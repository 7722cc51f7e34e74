/*
 * Stands in for Compose foundation's TextLinkScope as TaskDispatcher2 kind 12 reads it: the
 * annotated text and the annotators (Transforms of a ValueHolder3) that may restyle it in turn.
 */
package app.core;

public final class ScaleState {
    public final DefaultIcon handlers;
    public DensityScale scale;

    public ScaleState(DensityScale scale, DefaultIcon handlers) {
        this.scale = scale;
        this.handlers = handlers;
    }
}
