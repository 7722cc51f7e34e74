/*
 * Caches text measurement and layout results and decides when they can be reused. measureHeight
 * keeps one height per width, and updateLayout keeps one layout result that it rewraps or
 * rebuilds. Both go through layout, which takes its paragraph object from getParagraph. setDensity
 * and update clear the paragraph, the result and the cached size, and each event is appended to
 * history. density must be set to a non-null value before measureHeight, updateLayout or
 * getParagraph runs, because they dereference it.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.List;
import java.util.Objects;

public final class MultiParagraphLayoutCache {
    public LayoutCache layoutState;
    public RequestBuilder paragraphLayout;
    /**
     * overflow holds integer mode codes; layout gives codes 2, 4 and 5 special treatment.
     * cachedWidth and cachedHeight use -1 to mean nothing is cached.
     */
    public int overflow, maxLines, minLines, cachedWidth, cachedHeight;
    public boolean softWrap;
    public ScopeHolder cachedResult;
    // Two bits per event: 1 density change, 2 parameter update, 3 layout request.
    public long history;
    public DensityScale text;
    public List placeholders;
    public TextStyle textStyle;
    public long lastDensity;
    public Density density;
    public TextMeasureOptions fontFamilyResolver;
    public LayoutDirection layoutDirection;

    public MultiParagraphLayoutCache(DensityScale text, TextStyle textStyle, TextMeasureOptions fontFamilyResolver, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
        this.text = text;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        lastDensity = SizeUtils.UNSPECIFIED;
        this.textStyle = textStyle;
        // A width of -1 marks the height cache as empty, so the first measureHeight always
        // computes.
        cachedWidth = -1;
        cachedHeight = -1;
    }

    public final int measureHeight(int offset, LayoutDirection layoutDirection) {
        int previousWidth = cachedWidth;
        int previousHeight = cachedHeight;
        // Only an exact width match on a filled cache is a hit. For example, after
        // measureHeight(200) stores 48, a second call with 200 returns 48, and a call with 201
        // computes again.
        if (offset == previousWidth && previousWidth != -1) {
            return previousHeight;
        }
        // The final bound is Integer.MAX_VALUE, so height is left unbounded while the width bound
        // comes from offset.
        long onLayout = ConstraintsUtils.fromBounds(0, offset, 0, Integer.MAX_VALUE);
        // When more than one line is required, the constraints are widened through layoutState.
        // layoutState is fetched again on every call with the current direction, style, density
        // and resolver.
        if (minLines > 1) {
            LayoutCache layoutCache = layoutState;
            TextStyle textStyle = this.textStyle;
            Density density = this.density;
            density.getClass();
            layoutState = LayoutCache.from(layoutCache, layoutDirection, textStyle, density, fontFamilyResolver);
            onLayout = layoutState.measure(minLines, onLayout);
        }
        // The height is rounded, then raised to Constraints.minHeight(onLayout) if it falls below
        // it. Only then are the width and height stored as the new cache entry.
        int roundToInt = SuspendFunctions.roundToInt(layout(onLayout, layoutDirection).height);
        int minHeight = Constraints.minHeight(onLayout);
        if (roundToInt < minHeight) {
            roundToInt = minHeight;
        }
        cachedWidth = offset;
        cachedHeight = roundToInt;
        return roundToInt;
    }

    public final MultiParagraphLayout layout(long onLayout, LayoutDirection layoutDirection) {
        RequestBuilder paragraphLayout = getParagraph(layoutDirection);
        // The constraints are reshaped from softWrap, overflow and the paragraph's intrinsic width
        // before they are handed to the layout.
        long adjustConstraints = AppHelpers.adjustConstraints(onLayout, softWrap, overflow, paragraphLayout.getIntrinsicWidth());
        int lines = maxLines;
        boolean wrap = softWrap;
        int overflowMode = overflow;
        // The line limit is forced to 1 in two cases: softWrap is off and overflow is 2, 4 or 5,
        // or maxLines is below 1. For example, maxLines 0 becomes 1, and maxLines 3 with softWrap
        // false and overflow 2 also becomes 1.
        if (!wrap && (overflowMode == 2 || overflowMode == 4 || overflowMode == 5) || lines < 1) {
            lines = 1;
        }
        return new MultiParagraphLayout(paragraphLayout, adjustConstraints, lines, overflowMode);
    }

    public final boolean updateLayout(long onLayout, LayoutDirection layoutDirection) {
        // The event is recorded before any early return, so requests that reuse the cache are
        // logged too.
        history = (history << 2) | 3;
        if (minLines > 1) {
            LayoutCache layoutCache = layoutState;
            TextStyle textStyle = this.textStyle;
            Density density = this.density;
            density.getClass();
            layoutState = LayoutCache.from(layoutCache, layoutDirection, textStyle, density, fontFamilyResolver);
            onLayout = layoutState.measure(minLines, onLayout);
        }
        ScopeHolder scopeHolder = cachedResult;
        if (scopeHolder != null) {
            MultiParagraphLayout multiParagraphLayout = scopeHolder.layout;
            Settings2 settings2 = scopeHolder.settings;
            // The old result is reusable when its intrinsics are not stale and the direction
            // matches. The constraints must also either be identical, or keep the same max width
            // and min and max height, with a max width not below the layout height and without
            // exceeding max lines.
            if (!multiParagraphLayout.intrinsics.isStale() && layoutDirection == settings2.layoutDirection && (Constraints.isSame(onLayout, settings2.constraints) || (Constraints.maxWidth(onLayout) == Constraints.maxWidth(settings2.constraints) && Constraints.minHeight(onLayout) == Constraints.minHeight(settings2.constraints) && Constraints.maxHeight(onLayout) == Constraints.maxHeight(settings2.constraints) && !(Constraints.maxWidth(onLayout) < multiParagraphLayout.height) && !multiParagraphLayout.didExceedMaxLines))) {
                ScopeHolder current = this.cachedResult;
                current.getClass();
                // Returns false only when nothing changed. Reusable but different constraints keep
                // the old layout and wrap it with the new constraints, and that path returns true.
                if (Constraints.isSame(onLayout, current.settings.constraints)) {
                    return false;
                }
                ScopeHolder scopeHolder2 = this.cachedResult;
                scopeHolder2.getClass();
                this.cachedResult = createResult(layoutDirection, onLayout, scopeHolder2.layout);
                return true;
            }
        }
        // Without a reusable result, a full layout runs; true means the result was replaced.
        this.cachedResult = createResult(layoutDirection, onLayout, layout(onLayout, layoutDirection));
        return true;
    }

    public final void setDensity(Density density) {
        Density previous = this.density;
        long packed;
        // A null density is stored as SizeUtils.UNSPECIFIED, matching the constructor's initial
        // lastDensity.
        if (density != null) {
            int bits = SizeUtils.BITS;
            packed = SizeUtils.pack(density.getDensity(), density.getFontScale());
        } else {
            packed = SizeUtils.UNSPECIFIED;
        }
        // The first density ever set is stored without recording history or clearing caches.
        if (previous == null) {
            this.density = density;
            lastDensity = packed;
            return;
        }
        // An equal non-null packed density and font scale is a no-op. A null density after a
        // non-null one always falls through and invalidates.
        if (density != null && lastDensity == packed) {
            return;
        }
        this.density = density;
        lastDensity = packed;
        history = (history << 2) | 1;
        paragraphLayout = null;
        this.cachedResult = null;
        this.cachedHeight = -1;
        cachedWidth = -1;
    }

    public final RequestBuilder getParagraph(LayoutDirection layoutDirection) {
        RequestBuilder builder = this.paragraphLayout;
        // The builder is rebuilt when it is missing, when the direction changed or when it reports
        // itself stale. Otherwise the same instance is reused.
        if (builder == null || layoutDirection != this.layoutDirection || builder.isStale()) {
            this.layoutDirection = layoutDirection;
            DensityScale densityScale = this.text;
            TextStyle resolvedStyle = Features.resolveStyle(this.textStyle, layoutDirection);
            Density density = this.density;
            density.getClass();
            TextMeasureOptions textMeasureOptions = this.fontFamilyResolver;
            List list = this.placeholders;
            // Null placeholders are replaced by EmptyList.INSTANCE, so the builder never receives
            // null.
            builder = new RequestBuilder(densityScale, resolvedStyle, list == null ? EmptyList.INSTANCE : list, density, textMeasureOptions);
        }
        this.paragraphLayout = builder;
        return builder;
    }

    public final ScopeHolder createResult(LayoutDirection layoutDirection, long onLayout, MultiParagraphLayout layout) {
        // The reported width is the smaller of the intrinsic width and the laid-out width, so text
        // narrower than its box reports its own width.
        float min = Math.min(layout.intrinsics.getIntrinsicWidth(), layout.width);
        DensityScale densityScale = this.text;
        TextStyle textStyle = this.textStyle;
        List list = this.placeholders;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // Rounded width goes in the upper 32 bits and rounded height in the lower 32. For width
        // 120 and height 49 the value is (120L << 32) | 49. The mask stops a negative height from
        // sign-extending over the width. requireNonNull throws if density was never set.
        return new ScopeHolder(new Settings2(densityScale, textStyle, list, maxLines, softWrap, overflow, Objects.requireNonNull(density), layoutDirection, fontFamilyResolver, onLayout), layout, ConstraintsUtils.withSize(onLayout, ((long) SuspendFunctions.roundToInt(min) << 32) | (SuspendFunctions.roundToInt(layout.height) & 4294967295L)));
    }

    public final void update(DensityScale text, TextStyle textStyle, TextMeasureOptions fontFamilyResolver, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
        this.text = text;
        // A style that is not layout-equivalent pushes a zero event first. Either way, every
        // update then records event 2 and clears all caches.
        if (!textStyle.isLayoutEquivalent(this.textStyle)) {
            history <<= 2;
            this.paragraphLayout = null;
            this.cachedResult = null;
            this.cachedHeight = -1;
            cachedWidth = -1;
        }
        this.textStyle = textStyle;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        history = (history << 2) | 2;
        this.paragraphLayout = null;
        this.cachedResult = null;
        this.cachedHeight = -1;
        cachedWidth = -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MultiParagraphLayoutCache(textLayoutResult=");
        // Only the presence of a result is printed, not its contents, together with the decoded
        // density, the raw history bits and the stored constraints.
        sb.append(this.cachedResult != null ? "<TextLayoutResult>" : "null").append(", lastDensity=").append(SizeUtils.toPackedString(lastDensity)).append(", history=").append(history).append(", constraints=");
        ScopeHolder scopeHolder = this.cachedResult;
        sb.append(scopeHolder != null ? new Constraints(scopeHolder.settings.constraints) : "null");
        sb.append(')');
        return sb.toString();
    }
}
