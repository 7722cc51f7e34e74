/*
 * Builds snapshots from the source path: each one returns its current bounds.
 */
package app.core;

public final class SnapshotAdapter extends Outline {
    public final AndroidPath source;

    public SnapshotAdapter(AndroidPath androidPath) {
        this.source = androidPath;
    }

    @Override
    public final RectF2 snapshot() {
        return this.source.getBounds();
    }
}
