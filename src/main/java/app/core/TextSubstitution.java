/*
 * A keyed text entry whose value-based equals and hashCode cover the key, text, the substitution
 * flag and the layout cache. toString shows only the cache and the flag.
 */
package app.core;

public final class TextSubstitution {
    public final String key;

    /**
     * These three fields are mutable and take part in hashCode, so an instance must not change
     * while it is a key in a hash-based collection.
     */
    public String text;
    public boolean isShowingSubstitution;
    public LayoutCache layoutCache;

    public TextSubstitution(String key, String text) {
        this.key = key;
        this.text = text;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution o = (TextSubstitution) obj;
        if (!Equality.areEqual(this.key, o.key)) {
            return false;
        }
        if (!Equality.areEqual(this.text, o.text)) {
            return false;
        }
        if (this.isShowingSubstitution != o.isShowingSubstitution) {
            return false;
        }
        if (!Equality.areEqual(this.layoutCache, o.layoutCache)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines key, text and the flag in order. The cache's hash, or 0 when the cache is null,
        // is added at the end instead of being multiplied in.
        int v = HashUtils.hashString(this.key.hashCode() * 31, this.text, 31);
        int v1 = HashUtils.hashBoolean(this.isShowingSubstitution, v, 31);
        LayoutCache cache = this.layoutCache;
        if (cache == null) {
            v = 0;
        } else {
            v = cache.hashCode();
        }
        return v1 + v;
    }

    @Override
    public final String toString() {
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")";
    }
}
