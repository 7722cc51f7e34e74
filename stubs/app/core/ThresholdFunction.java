/*
 * Stand-in for Compose material's modal-sheet positional threshold: however far the next anchor
 * lies, a slow drag must cover 56 dp (in pixels of the given density) to move on to it.
 */
package app.core;

public final class ThresholdFunction implements Transform {
    public final int kind;
    public final bt0 density;

    public ThresholdFunction(int kind, bt0 density) {
        this.kind = kind;
        this.density = density;
    }

    @Override
    public Object transform(Object distance) {
        return density.toPx(56f);
    }
}
