/*
 * Immutable value pairing a public id with a display name; equality and hashing use both fields,
 * so two blocks match only when both strings are equal.
 */
package app.core;

public final class SocialBlock {
    public final String displayName;
    public final String publicId;

    public SocialBlock(String publicId, String displayName) {
        // getClass is called only to fail fast with NullPointerException on a null argument,
        // before any field is set.
        publicId.getClass();
        displayName.getClass();
        this.publicId = publicId;
        this.displayName = displayName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialBlock)) {
            return false;
        }
        SocialBlock socialBlock = (SocialBlock) obj;
        if (!Equality.areEqual(this.publicId, socialBlock.publicId)) {
            return false;
        }
        return Equality.areEqual(this.displayName, socialBlock.displayName);
    }

    public final int hashCode() {
        // The hash is 31 × publicId's hash plus displayName's hash, consistent with equals on the
        // same two fields.
        return this.displayName.hashCode() + (this.publicId.hashCode() * 31);
    }

    public final String toString() {
        return ComposerUtil.concat("SocialBlock(publicId=", this.publicId, ", displayName=", this.displayName, ")");
    }
}
