/*
 * Stand-in for Compose foundation's edge-effect overscroll state: the edges of a container of a
 * packed size, pulled by packed deltas (x high, y low). A pull returns the part of the delta the
 * edge took, in pixels.
 */
package app.core;

import android.widget.EdgeEffect;

public final class EdgeState {
    public final EdgeFlags edges;
    public long size;
    public boolean initialized;

    public EdgeState(EdgeFlags edges) {
        this.edges = edges;
    }

    private float width() {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    private float height() {
        return Float.intBitsToFloat((int) size);
    }

    private static float x(long delta) {
        return Float.intBitsToFloat((int) (delta >> 32));
    }

    private static float y(long delta) {
        return Float.intBitsToFloat((int) delta);
    }

    // Pulls one edge by delta (pixels along the edge's axis, sign towards the content) over a
    // length of extent; what the effect does not take is given back whole.
    private static float pull(EdgeEffect effect, float delta, float extent) {
        if (extent <= 0f) {
            return 0f;
        }
        float consumed = effect.onPullDistance(delta / extent, 0.5f) * extent;
        return effect.getDistance() == 0f ? delta : consumed;
    }

    public float pullLeft(long delta) {
        return pull(edges.left(), x(delta), width());
    }

    public float pullRight(long delta) {
        return -pull(edges.right(), -x(delta), width());
    }

    public float pullTop(long delta) {
        return pull(edges.top(), y(delta), height());
    }

    public float pullBottom(long delta) {
        return -pull(edges.bottom(), -y(delta), height());
    }

    public void releaseAll() {
        for (EdgeEffect effect : new EdgeEffect[] {edges.leftFlag, edges.topFlag, edges.rightFlag, edges.bottomFlag}) {
            if (effect != null) {
                effect.onRelease();
            }
        }
    }

    public void finishAll() {
        for (EdgeEffect effect : new EdgeEffect[] {edges.leftFlag, edges.topFlag, edges.rightFlag, edges.bottomFlag}) {
            if (effect != null) {
                effect.finish();
            }
        }
    }
}
