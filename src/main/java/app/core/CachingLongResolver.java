/*
 * Wraps a delegate resolver and memoizes its last result.
 */
package app.core;

public final class CachingLongResolver implements no2 {

    public final n13 delegate;

    public jp1 cachedResult;

    public rp1 cachedSourcePosition;

    public rp1 cachedOffset;

    public uu1 cachedDirection;

    public CachingLongResolver(n13 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long a(np1 sourceCoordinates, long sourcePosition, uu1 containerLayoutDirection, long offset) {
        rp1 packedSize = this.cachedSourcePosition;
        // The cached value is reused only when the source position, layout direction and offset
        // all match the previous call; the coordinates argument is not compared.
        if ((packedSize == null ? false : rp1.a(packedSize.a, sourcePosition)) && this.cachedDirection == containerLayoutDirection) {
            rp1 packedSize2 = this.cachedOffset;
            if (packedSize2 != null ? rp1.a(packedSize2.a, offset) : false) {
                jp1 packedInts = this.cachedResult;
                if (packedInts != null) {
                    return packedInts.a;
                }
            }
        }
        // On any mismatch the delegate is called once, and all four cache fields are overwritten
        // so that only the latest inputs are remembered.
        long jComputeOffset = this.delegate.a(sourceCoordinates, sourcePosition, containerLayoutDirection, offset);
        this.cachedSourcePosition = new rp1(sourcePosition);
        this.cachedDirection = containerLayoutDirection;
        this.cachedOffset = new rp1(offset);
        this.cachedResult = new jp1(jComputeOffset);
        return jComputeOffset;
    }
}
