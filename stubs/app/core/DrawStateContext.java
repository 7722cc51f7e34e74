/*
 * Stands in for Compose's DrawContext of a canvas draw scope: its canvas, its size and its
 * transform, all read from the scope's draw state.
 */
package app.core;

public final class DrawStateContext {
    public final DrawState state;
    public final Object transform;

    public DrawStateContext(DrawState state) {
        this.state = state;
        this.transform = new DrawOp(state);
    }

    public DrawCanvas getCanvas() {
        return state.canvas;
    }

    public long getSize() {
        return state.size;
    }

    public void setSize(long size) {
        state.size = size;
    }
}
