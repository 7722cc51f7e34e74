/*
 * Immutable value key for one typeface lookup: family, weight, integer style and synthesis codes,
 * and an opaque loader cache key. equals and hashCode both use all five fields, so requests built
 * from equal parts act as the same map key. toString turns the integer codes into names.
 */
package app.core;

public final class TypefaceRequest {
    public final FontFamilies fontFamily;
    public final DispatcherMode fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(FontFamilies fontFamily, DispatcherMode fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest other = (TypefaceRequest) obj;
        // Fields are compared in declaration order and the first mismatch returns false.
        // Equality.areEqual handles the reference fields, while the two int codes are compared
        // with ==.
        if (!Equality.areEqual(this.fontFamily, other.fontFamily)) {
            return false;
        }
        if (!Equality.areEqual(this.fontWeight, other.fontWeight)) {
            return false;
        }
        if (this.fontStyle == other.fontStyle && this.fontSynthesis == other.fontSynthesis) {
            if (!Equality.areEqual(this.resourceLoaderCacheKey, other.resourceLoaderCacheKey)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        FontFamilies family = this.fontFamily;
        // A null family contributes 0. fontWeight is read directly through its value field, not
        // through its hashCode.
        int i = ((family == null ? 0 : family.hashCode()) * 31 + fontWeight.weight) * 31;
        int withStyle = HashCodes.combine(this.fontStyle, i, 31);
        int withSynthesis = HashCodes.combine(this.fontSynthesis, withStyle, 31);
        Object e = this.resourceLoaderCacheKey;
        // The cache key is mixed in last, with null counting as 0, so requests that differ only in
        // the key normally hash differently.
        return withSynthesis + (e != null ? e.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TypefaceRequest(fontFamily=").append(this.fontFamily).append(", fontWeight=").append(this.fontWeight).append(", fontStyle=");
        String s = "Invalid";
        int style = this.fontStyle;
        // Only 0 and 1 have names: fontStyle 1 prints "Italic", and 2 or any other value prints
        // "Invalid".
        StringBuilder builder1 = builder.append((Object) (style == 0 ? "Normal" : style == 1 ? "Italic" : "Invalid")).append(", fontSynthesis=");
        int synthesis = this.fontSynthesis;
        // Synthesis codes 0, 1, 2 and 65535 map to None, Weight, Style and All. Any other code
        // keeps the preset "Invalid", so 3 prints "fontSynthesis=Invalid".
        if (synthesis == 0) {
            s = "None";
        } else if (synthesis == 1) {
            s = "Weight";
        } else if (synthesis == 2) {
            s = "Style";
        } else if (synthesis == 65535) {
            s = "All";
        }
        return builder1.append((Object) s).append(", resourceLoaderCacheKey=").append(this.resourceLoaderCacheKey).append(')').toString();
    }
}
