/*
 * Stand-in for Compose's CacheTextLayoutInput: a text layout input (Settings2) as the key of a
 * text measurer's cache; two keys are equal when they lay the text out alike (same text,
 * placeholders, lines, wrapping, overflow, density, direction, font resolver, constraints and a
 * style with the same layout attributes).
 */
package app.core;

public final class CacheKey {
    public final Settings2 input;

    public CacheKey(Settings2 input) {
        this.input = input;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        Settings2 a = input;
        Settings2 b = ((CacheKey) other).input;
        return a.text.equals(b.text) && a.style.hasSameLayoutAttributes(b.style) && a.placeholders.equals(b.placeholders)
                && a.maxLines == b.maxLines && a.softWrap == b.softWrap && a.overflow == b.overflow
                && a.density.getDensity() == b.density.getDensity() && a.density.getFontScale() == b.density.getFontScale()
                && a.layoutDirection == b.layoutDirection && a.fontFamilyResolver == b.fontFamilyResolver
                && a.constraints == b.constraints;
    }

    @Override
    public int hashCode() {
        Settings2 a = input;
        int result = a.text.hashCode();
        result = 31 * result + a.placeholders.hashCode();
        result = 31 * result + a.maxLines;
        result = 31 * result + (a.softWrap ? 1 : 0);
        result = 31 * result + a.overflow;
        result = 31 * result + Float.hashCode(a.density.getDensity());
        result = 31 * result + a.layoutDirection.hashCode();
        return 31 * result + Long.hashCode(a.constraints);
    }
}
