/*
 * Layout and draw node that sizes its child from a painter's intrinsic size and draws the painter
 * scaled and aligned inside the node. modifyConstraints turns the incoming constraints into the
 * child's constraints, and measure and the four intrinsic queries all go through it when intrinsic
 * sizing applies. draw repeats the same scaling against the canvas size, offsets by the alignment,
 * paints, and then draws the node's content on top. Sizes travel packed in longs, with width in
 * the high 32 bits and height in the low 32 bits.
 */
package app.core;

public final class PainterModifier extends ModifierNode implements LayoutNodeModifier, DrawNodeModifier
{
    public ColorFilterSpec colorFilter;
    public float alpha;
    public Density3 alignment;
    public LongCombiner contentScale;
    /**
     * Intrinsic sizing applies only when this is true and the painter reports a size other than
     * the unspecified marker.
     */
    public boolean sizeToIntrinsics;
    public Prefs painter;

    // Derives child constraints from the painter's intrinsic size.
    public final long modifyConstraints(final long n) {
        final boolean d = ConstraintsOps.hasBoundedWidth(n);
        boolean b = false;
        final boolean b2 = d && ConstraintsOps.hasBoundedHeight(n);
        if (ConstraintsOps.hasFixedWidth(n) && ConstraintsOps.hasFixedHeight(n)) {
            b = true;
        }
        // The constraints are kept as they are when both dimensions are fixed, or when intrinsic
        // sizing is off and both are bounded. In that case the copy is built from their maximum
        // width and height.
        if (!this.hasIntrinsicSize() && b2 || b) {
            return ConstraintsOps.copy(n, ConstraintsOps.maxWidth(n), 0, ConstraintsOps.maxHeight(n), 0, 10);
        }
        final long d2 = this.painter.getIntrinsicSize();
        int b3;
        // A non-finite intrinsic dimension falls back to the constraints' minimum. For example, a
        // non-finite intrinsic width with a minimum width of 20 gives 20, which is then clamped
        // into the constraints.
        if (isWidthFinite(d2)) {
            b3 = Math.round(Float.intBitsToFloat((int)(d2 >> 32)));
        }
        else {
            b3 = ConstraintsOps.minWidth(n);
        }
        int g;
        if (isHeightFinite(d2)) {
            g = Math.round(Float.intBitsToFloat((int)(d2 & 0xFFFFFFFFL)));
        }
        else {
            g = ConstraintsOps.minHeight(n);
        }
        final int g2 = ConstraintsBuilder.constrainWidth(b3, n);
        final int f = ConstraintsBuilder.constrainHeight(g, n);
        long n2 = (long)Float.floatToRawIntBits((float)g2) << 32 | (Float.floatToRawIntBits((float)f) & 0xFFFFFFFFL);
        // With intrinsic sizing on, the painter size is scaled by contentScale to fit the clamped
        // box, using the clamped value for any non-finite side. A box with a zero side yields size
        // 0.
        if (this.hasIntrinsicSize()) {
            float n4;
            if (!isWidthFinite(this.painter.getIntrinsicSize())) {
                n4 = Float.intBitsToFloat((int)(n2 >> 32));
            }
            else {
                n4 = Float.intBitsToFloat((int)(this.painter.getIntrinsicSize() >> 32));
            }
            float n5;
            if (!isHeightFinite(this.painter.getIntrinsicSize())) {
                n5 = Float.intBitsToFloat((int)(n2 & 0xFFFFFFFFL));
            }
            else {
                n5 = Float.intBitsToFloat((int)(this.painter.getIntrinsicSize() & 0xFFFFFFFFL));
            }
            final long n6 = (long)Float.floatToRawIntBits(n4) << 32 | (Float.floatToRawIntBits(n5) & 0xFFFFFFFFL);
            if (Float.intBitsToFloat((int)(n2 >> 32)) != 0.0f && Float.intBitsToFloat((int)(n2 & 0xFFFFFFFFL)) != 0.0f) {
                n2 = ComposeHelper.scaleSize(n6, this.contentScale.combine(n6, n2));
            }
            else {
                n2 = 0L;
            }
        }
        // The result is rounded back to ints and clamped again, since scaling can move it outside
        // the allowed range.
        return ConstraintsOps.copy(n, ConstraintsBuilder.constrainWidth(Math.round(Float.intBitsToFloat((int)(n2 >> 32))), n), 0, ConstraintsBuilder.constrainHeight(Math.round(Float.intBitsToFloat((int)(n2 & 0xFFFFFFFFL))), n), 0, 10);
    }

    // 9205357640488583168L marks an unspecified size.
    public static boolean isHeightFinite(final long n) {
        return !SizeUtil.sizeEquals(n, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int)(n & 0xFFFFFFFFL))) & Integer.MAX_VALUE) < 2139095040;
    }

    /**
     * Applies the same test to the high half: it rejects the unspecified marker and applies a
     * bound on the raw bits of the width.
     */
    public static boolean isWidthFinite(final long n) {
        return !SizeUtil.sizeEquals(n, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int)(n >> 32))) & Integer.MAX_VALUE) < 2139095040;
    }

    @Override
    public final void draw(final NodeDrawScope drawScope) {
        final CanvasScope j = drawScope.canvasScope;
        final long d = this.painter.getIntrinsicSize();
        float n;
        // The source size is the intrinsic width and height where finite, otherwise the canvas's.
        // A canvas with a zero side makes the drawn size 0.
        if (isWidthFinite(d)) {
            n = Float.intBitsToFloat((int)(d >> 32));
        }
        else {
            n = Float.intBitsToFloat((int)(j.getSize() >> 32));
        }
        float n2;
        if (isHeightFinite(d)) {
            n2 = Float.intBitsToFloat((int)(d & 0xFFFFFFFFL));
        }
        else {
            n2 = Float.intBitsToFloat((int)(j.getSize() & 0xFFFFFFFFL));
        }
        final long n3 = (long)Float.floatToRawIntBits(n) << 32 | (Float.floatToRawIntBits(n2) & 0xFFFFFFFFL);
        long t;
        if (Float.intBitsToFloat((int)(j.getSize() >> 32)) != 0.0f && Float.intBitsToFloat((int)(j.getSize() & 0xFFFFFFFFL)) != 0.0f) {
            t = ComposeHelper.scaleSize(n3, this.contentScale.combine(n3, j.getSize()));
        }
        else {
            t = 0L;
        }
        final int round = Math.round(Float.intBitsToFloat((int)(t >> 32)));
        final int round2 = Math.round(Float.intBitsToFloat((int)(t & 0xFFFFFFFFL)));
        final int n4 = Math.round(Float.intBitsToFloat((int)(j.getSize() >> 32)));
        final int n5 = Math.round(Float.intBitsToFloat((int)(j.getSize() & 0xFFFFFFFFL)));
        final Density3 alignment = this.alignment;
        // Unlike the float-packed sizes above, these pack rounded ints directly, and so does the
        // offset that align returns.
        final long n6 = (long)round << 32 | (long)round2 & 0xFFFFFFFFL;
        final long n7 = (long)n4 << 32 | (long)n5 & 0xFFFFFFFFL;
        final long a = alignment.align(n6, n7, drawScope.getLayoutDirection());
        final int n8 = (int)(a >> 32);
        final float n9 = (float)n8;
        final int n10 = (int)(a & 0xFFFFFFFFL);
        ((Holder2)j.drawContext.transform).translate(n9, (float)n10);
        try {
            this.painter.draw(drawScope, t, this.alpha, this.colorFilter);
        }
        finally {
            ((Holder2)j.drawContext.transform).translate(-n9, (float)(-n10));
        }
        // Children are drawn after the painter, so they appear above it.
        drawScope.drawContent();
    }

    public final boolean hasIntrinsicSize() {
        return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicScope scope, final Measurable measurable, final int n) {
        // Without intrinsic sizing, the child's answer is used as is. Otherwise the result is the
        // larger of that answer and the minimum width of the constraints that modifyConstraints
        // derives from ConstraintsBuilder.create(0, n, 7).
        if (!this.hasIntrinsicSize()) {
            return measurable.maxIntrinsicHeight(n);
        }
        return Math.max(ConstraintsOps.minWidth(this.modifyConstraints(ConstraintsBuilder.create(0, n, 7))), measurable.maxIntrinsicHeight(n));
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicScope scope, final Measurable measurable, final int n) {
        // Mirrors the height case, using the minimum height of constraints derived from
        // ConstraintsBuilder.create(n, 0, 13).
        if (!this.hasIntrinsicSize()) {
            return measurable.maxIntrinsicWidth(n);
        }
        return Math.max(ConstraintsOps.minHeight(this.modifyConstraints(ConstraintsBuilder.create(n, 0, 13))), measurable.maxIntrinsicWidth(n));
    }

    @Override
    public final MeasureResult measure(final ResourceFactory resourceFactory, final Measurable measurable, final long n) {
        // The node reports exactly the child's measured size and places it through PlacementLambda
        // with no alignment lines.
        final Placeable c = measurable.measure(this.modifyConstraints(n));
        return resourceFactory.createDefault(c.width, c.height, EmptyMap.INSTANCE, new PlacementLambda(c, 3));
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicScope scope, final Measurable measurable, final int n) {
        if (!this.hasIntrinsicSize()) {
            return measurable.minIntrinsicHeight(n);
        }
        return Math.max(ConstraintsOps.minWidth(this.modifyConstraints(ConstraintsBuilder.create(0, n, 7))), measurable.minIntrinsicHeight(n));
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicScope scope, final Measurable measurable, final int n) {
        if (!this.hasIntrinsicSize()) {
            return measurable.minIntrinsicWidth(n);
        }
        return Math.max(ConstraintsOps.minHeight(this.modifyConstraints(ConstraintsBuilder.create(n, 0, 13))), measurable.minIntrinsicWidth(n));
    }

    @Override
    public final boolean shouldAutoMirror() {
        return false;
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
