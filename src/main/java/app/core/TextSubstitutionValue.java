/*
 * Pairs an original text with its substitution, a flag for which one is shown, and an optional
 * layout cache. equals, hashCode and toString all cover these four fields.
 */
package app.core;

/**
 * Value class for text substitution state.
 */
public final class TextSubstitutionValue {
    public final DensityScale original;
    /**
     * This field and the two below are mutable, so equality and hash change when they are updated
     * after the value is stored in a hashed collection.
     */
    public DensityScale substitution;
    public boolean isShowingSubstitution;
    public MultiParagraphLayoutCache layoutCache;

    public TextSubstitutionValue(DensityScale original, DensityScale substitution) {
        this.original = original;
        this.substitution = substitution;
        // A new value starts with the original shown and no cached layout.
        isShowingSubstitution = false;
        layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextSubstitutionValue)) return false;
        TextSubstitutionValue value = (TextSubstitutionValue) other;

        // Fields are compared in declaration order, and the first difference returns false.
        if (!Equality.areEqual(original, value.original)) return false;
        if (!Equality.areEqual(substitution, value.substitution)) return false;
        if (isShowingSubstitution != value.isShowingSubstitution) return false;
        if (!Equality.areEqual(layoutCache, value.layoutCache)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with multiplier 31. hashCode is called on
        // original and substitution directly, while a null layoutCache counts as 0.
        int result = original.hashCode() * 31;
        int result2 = (substitution.hashCode() + result) * 31;
        int mixed = HashUtils.mixBoolean(isShowingSubstitution, result2, 31);
        MultiParagraphLayoutCache cache = this.layoutCache;
        return mixed + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + original + ", substitution=" + substitution + ", "
                + "isShowingSubstitution=" + isShowingSubstitution + ", layoutCache=" + layoutCache + ")";
    }
}
