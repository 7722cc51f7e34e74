/*
 * Stand-in for Compose UI's HitTestResult as a coordinator's child test reads it: the hits so far
 * (values), with the distance and layer flags of each (distances, packed as Equality reads them),
 * and the depth the next hit goes at.
 */
package app.core;

public final class HitTestResult {
    public final ObjectVector values = new ObjectVector(0, new Object[16]);
    public final GrowableLongArray distances = new GrowableLongArray(16);
    public int hitDepth = -1;

    /** The best (smallest) distance of the hits after hitDepth; an infinite one when there are none. */
    public long findBestHitDistance() {
        long best = Equality.packHitDistance(Float.POSITIVE_INFINITY, false, false);
        for (int i = hitDepth + 1; i < distances.size; i++) {
            long d = distances.content[i];
            if (Equality.distance(d) < Equality.distance(best) || (Equality.distance(d) == Equality.distance(best) && Equality.isInLayer(d))) {
                best = d;
            }
        }
        return best;
    }
}
