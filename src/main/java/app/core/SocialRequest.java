/*
 * Immutable value record for a social request, holding six strings and a creation time. It
 * provides field-by-field equality, a hash over the same fields and a toString that lists each
 * one.
 */
package app.core;

public final class SocialRequest {
    public final long createdAt;
    public final String direction;
    public final String displayName;
    public final String message;
    public final String publicId;
    public final String requestId;
    public final String status;

    /**
     * The timestamp comes first in the parameter list; the six strings follow in the order
     * requestId, direction, publicId, displayName, message, status.
     */
    public SocialRequest(final long createdAt, final String s, final String s2, final String s3, final String s4, final String s5, final String s6) {
        this.requestId = s;
        this.direction = s2;
        this.publicId = s3;
        this.displayName = s4;
        this.message = s5;
        this.status = s6;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null.
        if (!(o instanceof SocialRequest)) {
            return false;
        }
        final SocialRequest socialRequest = (SocialRequest)o;
        return Equality.areEqual(this.requestId, socialRequest.requestId) && Equality.areEqual(this.direction, socialRequest.direction) && Equality.areEqual(this.publicId, socialRequest.publicId) && Equality.areEqual(this.displayName, socialRequest.displayName) && Equality.areEqual(this.message, socialRequest.message) && Equality.areEqual(this.status, socialRequest.status) && this.createdAt == socialRequest.createdAt;
    }

    @Override
    public final int hashCode() {
        // Starts from requestId's hash times 31, mixes in each further string in declaration order
        // with factor 31, and adds Long.hashCode of createdAt. It therefore covers every field
        // that equals compares.
        return HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(this.requestId.hashCode() * 31, this.direction, 31), this.publicId, 31), this.displayName, 31), this.message, 31), this.status, 31) + Long.hashCode(this.createdAt);
    }

    @Override
    public final String toString() {
        final String requestId = this.requestId;
        final String direction = this.direction;
        final String publicId = this.publicId;
        final String displayName = this.displayName;
        final String message = this.message;
        final String status = this.status;
        final long createdAt = this.createdAt;
        // Produces text such as SocialRequest(requestId=r1, direction=in, publicId=p,
        // displayName=x, message=hi, status=open, createdAt=5).
        final StringBuilder o = ComposerUtil.builderOf("SocialRequest(requestId=", requestId, ", direction=", direction, ", publicId=");
        ComposerUtil.appendAll(o, publicId, ", displayName=", displayName, ", message=");
        ComposerUtil.appendAll(o, message, ", status=", status, ", createdAt=");
        o.append(createdAt);
        o.append(")");
        return o.toString();
    }
}
