/*
 * Stands in for two Compose draw pieces under one name: the draw result that a cache hands back
 * (the block it draws), and the draw transform of a draw scope (translate and scale on the
 * scope's current canvas).
 */
package app.core;

public final class DrawOp {
    public final Object block;
    public final DrawState state;

    public DrawOp(Object block) {
        this.block = block;
        this.state = null;
    }

    public DrawOp(DrawState state) {
        this.block = null;
        this.state = state;
    }

    public void translate(float dx, float dy) {
        state.canvas.translate(dx, dy);
    }

    // Scales about the pivot, a packed float offset.
    public void scale(float scaleX, float scaleY, long pivot) {
        float px = IntPacking.highFloat(pivot);
        float py = IntPacking.lowFloat(pivot);
        state.canvas.translate(px, py);
        state.canvas.scale(scaleX, scaleY);
        state.canvas.translate(-px, -py);
    }
}
