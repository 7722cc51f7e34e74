/*
 * Value wrapper for a loaded font family that gives equality, hashing and a readable description
 * for the held TypedHolder.
 */
package app.core;

public final class FontFamilyHolder extends FontFamilies {
    public final TypedHolder fontFamily;

    public FontFamilyHolder(TypedHolder typedHolder) {
        this.fontFamily = typedHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FontFamilyHolder)) {
                return false;
            }
            // Equality compares the held holder by reference, and identical references share a
            // hash code, so equals and hashCode agree.
            if (this.fontFamily == ((FontFamilyHolder) obj).fontFamily) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fontFamily.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadedFontFamily(typeface=" + this.fontFamily + ')';
    }
}
