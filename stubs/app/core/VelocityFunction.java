/*
 * Stand-in for Compose material's modal-sheet velocity threshold: a drag released faster than
 * 125 dp per second (in pixels of the given density) moves on to the next anchor.
 */
package app.core;

public final class VelocityFunction implements Supplier2 {
    public final int kind;
    public final bt0 density;

    public VelocityFunction(int kind, bt0 density) {
        this.kind = kind;
        this.density = density;
    }

    @Override
    public Object invoke() {
        return density.toPx(125f);
    }
}
