/*
 * Places one paragraph within a larger text: its character range startIndex to endIndex, its line
 * range, and its vertical span from top to bottom. The methods convert between paragraph-local and
 * whole-text values. Character offsets are shifted by startIndex and rectangles by top, so a
 * paragraph laid out from zero can be positioned within the whole.
 */
package app.core;

public final class ParagraphInfo {
    public final ParagraphLayout paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(ParagraphLayout paragraph, int i, int i2, int i3, int i4, float f, float f2) {
        this.paragraph = paragraph;
        this.startIndex = i;
        this.endIndex = i2;
        this.startLineIndex = i3;
        this.endLineIndex = i4;
        this.top = f;
        this.bottom = f2;
    }

    /**
     * The offset is packed with 0 in the upper 32 bits and top's float bits in the lower 32,
     * shifting a paragraph-local rectangle by top. The mask stops a negative top's sign bits from
     * spilling into the upper half.
     */
    public final RectF2 translateByTop(RectF2 rectF2) {
        float f = this.top;
        return rectF2.translate((((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(f)) & 4294967295L));
    }

    /**
     * Both 32-bit halves of the packed range are shifted by startIndex, so local (2, 5) in a
     * paragraph starting at 10 becomes (12, 15). When z is true, a range equal to PackedRange.ZERO
     * is returned unchanged instead of being shifted.
     */
    public final long toGlobalOffset(long j, boolean z) {
        if (z && PackedRange.equalsRange(j, PackedRange.ZERO)) {
            return PackedRange.ZERO;
        }
        int sentinel = PackedRange.sentinel;
        int i2 = (int) (j >> 32);
        int i3 = this.startIndex;
        return TextRange.pack(i2 + i3, ((int) (j & 4294967295L)) + i3);
    }

    /**
     * Reverses translateByTop, shifting by -top to bring a whole-text rectangle back into the
     * paragraph's own coordinates.
     */
    public final RectF2 translateToLocal(RectF2 rectF2) {
        float f = -this.top;
        return rectF2.translate((((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(f)) & 4294967295L));
    }

    /**
     * The index is first held to startIndex..endIndex by coerceInInt and then made relative; with
     * startIndex 10, index 14 gives 4.
     */
    public final int toLocalIndex(int i) {
        return PeopleButtons.coerceInInt(i, this.startIndex, this.endIndex) - this.startIndex;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphInfo)) {
            return false;
        }
        ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
        if (this.paragraph != paragraphInfo.paragraph || this.startIndex != paragraphInfo.startIndex || this.endIndex != paragraphInfo.endIndex || this.startLineIndex != paragraphInfo.startLineIndex || this.endLineIndex != paragraphInfo.endLineIndex) {
            return false;
        }
        // Float.compare makes equal NaN values match and 0.0 differ from -0.0, consistent with
        // Float.hashCode in hashCode.
        if (Float.compare(this.top, paragraphInfo.top) != 0) {
            return false;
        }
        return Float.compare(this.bottom, paragraphInfo.bottom) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.bottom) + ComposerUtil.combineFloatHash(this.top, HashUtils.combine(this.endLineIndex, HashUtils.combine(this.startLineIndex, HashUtils.combine(this.endIndex, HashUtils.combine(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", startLineIndex=");
        sb.append(this.startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return ComposerUtil.appendLast(sb, this.bottom, ')');
    }
}
