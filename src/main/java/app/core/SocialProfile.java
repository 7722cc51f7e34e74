/*
 * Immutable holder for an account's identifiers, display name, verification and discoverability
 * flags, and capabilities. All nine fields take part in equals, hashCode and toString alike, so
 * profiles that compare equal also hash alike.
 */
package app.core;

public final class SocialProfile {
    public final String accountId;
    public final String publicId;
    public final String displayName;
    public final boolean customized;
    public final boolean emailVerified;
    public final boolean phoneVerified;
    public final boolean emailDiscoverable;
    public final boolean phoneDiscoverable;
    public final Capabilities capabilities;

    public SocialProfile(String accountId, String publicId, String displayName,
                         boolean customized, boolean emailVerified, boolean phoneVerified,
                         boolean emailDiscoverable, boolean phoneDiscoverable,
                         Capabilities capabilities) {
        // The three string identifiers go to the shared check before any field is assigned;
        // capabilities is not among them.
        ComposerUtil.checkNotNull(accountId, publicId, displayName);
        this.accountId = accountId;
        this.publicId = publicId;
        this.displayName = displayName;
        this.customized = customized;
        this.emailVerified = emailVerified;
        this.phoneVerified = phoneVerified;
        this.emailDiscoverable = emailDiscoverable;
        this.phoneDiscoverable = phoneDiscoverable;
        this.capabilities = capabilities;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SocialProfile)) return false;
        SocialProfile other = (SocialProfile) obj;
        // Strings are compared through Equality.areEqual, but capabilities uses its own equals, so
        // a null capabilities on the receiver throws NullPointerException instead of returning
        // false.
        if (!Equality.areEqual(this.accountId, other.accountId)) return false;
        if (!Equality.areEqual(this.publicId, other.publicId)) return false;
        if (!Equality.areEqual(this.displayName, other.displayName)) return false;
        if (this.customized != other.customized) return false;
        if (this.emailVerified != other.emailVerified) return false;
        if (this.phoneVerified != other.phoneVerified) return false;
        if (this.emailDiscoverable != other.emailDiscoverable) return false;
        if (this.phoneDiscoverable != other.phoneDiscoverable) return false;
        return this.capabilities.equals(other.capabilities);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, weighting each step by 31, and adds the
        // capabilities hash last. accountId and capabilities are dereferenced directly, so both
        // must be non-null.
        int hash = HashUtils.combine(HashUtils.combine(this.accountId.hashCode() * 31, this.publicId, 31),
                               this.displayName, 31);
        hash = HashUtils.combineFlag(this.customized, hash, 31);
        hash = HashUtils.combineFlag(this.emailVerified, hash, 31);
        hash = HashUtils.combineFlag(this.phoneVerified, hash, 31);
        hash = HashUtils.combineFlag(this.emailDiscoverable, hash, 31);
        hash = HashUtils.combineFlag(this.phoneDiscoverable, hash, 31);
        return hash + this.capabilities.hashCode();
    }

    @Override
    public final String toString() {
        // The printed prefix is SocialMe, not the class name, followed by every field in
        // declaration order as name=value pairs.
        StringBuilder sb = ComposerUtil.builderOf("SocialMe(accountId=", this.accountId, ", publicId=",
                this.publicId, ", displayName=");
        sb.append(this.displayName);
        sb.append(", customized=");
        sb.append(this.customized);
        sb.append(", emailVerified=");
        sb.append(this.emailVerified);
        sb.append(", phoneVerified=");
        sb.append(this.phoneVerified);
        sb.append(", emailDiscoverable=");
        sb.append(this.emailDiscoverable);
        sb.append(", phoneDiscoverable=");
        sb.append(this.phoneDiscoverable);
        sb.append(", capabilities=");
        sb.append(this.capabilities);
        sb.append(")");
        return sb.toString();
    }
}
