/*
 * Produces text layout from two observable inputs: LayoutParams in paragraphStyleState and
 * MeasureParams in constraintsState. The last inputs and result are kept in a snapshot record.
 * getValue reads both inputs and calls layout. layout first tries to return or restyle the
 * previous result, then checks the shared cache in layoutCache, and otherwise measures a new
 * MultiParagraphLayout. A changed result is written back under Snapshot.lock and reported with
 * notifyWrite.
 */
package app.core;

import kotlin.collections.EmptyList;

import android.icu.text.DecimalFormatSymbols;

import java.util.List;

public final class TextLayoutState implements ValueState, Readable {
    public final ParcelableMutableState constraintsState;
    public final ParcelableMutableState paragraphStyleState;
    /**
     * Created on the first layout from that call's density, font family and direction. Afterwards
     * it is only read.
     */
    public TypedHolder2 layoutCache;
    /**
     * Snapshot record holding the last inputs and result. It is read through Snapshot.current.
     */
    public TextLayoutCache cache;

    public TextLayoutState() {
        this.paragraphStyleState = new ParcelableMutableState(null, LayoutParams.DEFAULT);
        this.constraintsState = new ParcelableMutableState(null, MeasureParams.DEFAULT);
        this.cache = new TextLayoutCache();
    }

    @Override
    public final StateRecord getCache() {
        return this.cache;
    }

    @Override
    public final StateRecord merge(StateRecord previous, StateRecord current, StateRecord applied) {
        // When snapshots conflict, the applied record wins unchanged.
        return applied;
    }

    @Override
    public final void setCache(StateRecord record) {
        this.cache = (TextLayoutCache) record;
    }

    public final ScopeHolder layout(LayoutParams params, MeasureParams measure) {
        List spans2;
        AnnotatedText annotated = params.text.annotate();
        List spans = annotated.spanStyles;
        List placeholders = annotated.paragraphStyles;
        // The span list is null when both lists are empty, and is whichever list is non-empty when
        // only one is. When both have items, a new unmodifiable list holds spans first: spans [a]
        // and paragraph styles [b] give [a, b].
        if ((spans == null || spans.isEmpty()) && (placeholders == null || placeholders.isEmpty())) {
            spans2 = null;
        } else {
            if (spans != null && !spans.isEmpty()) {
                if (placeholders != null && !placeholders.isEmpty()) {
                    ChangeSet merged = Objects2.createChangeSet();
                    merged.addAll(spans);
                    merged.addAll(placeholders);
                    spans2 = Objects2.toUnmodifiableList(merged);
                } else {
                    spans2 = spans;
                }
            } else {
                spans2 = placeholders;
            }
        }

        TextLayoutCache cache = (TextLayoutCache) Snapshot.current(this.cache);
        ScopeHolder lastResult = cache.result;
        // The previous result is reused only if all of these match: text content, combined spans,
        // styles, wrapping, single-line flag, direction, density, font scale, constraints and
        // measure.density. The resolved fonts must also not be stale.
        if (lastResult != null && cache.text != null && StringUtils.contentEquals(cache.text, annotated)) {
            if (Objects2.areEqual(cache.spans, spans2) && Objects2.areEqual(cache.placeholders, annotated.styles) && cache.softWrap == params.softWrap && cache.singleLine == params.singleLine && cache.layoutDirection == measure.layoutDirection && cache.density == measure.fontFamily.getDensity() && cache.fontScale == measure.fontFamily.getFontScale() && Constraints2.areEqual(cache.constraints, measure.constraints) && Objects2.areEqual(cache.style, measure.density) && !lastResult.multiParagraph.intrinsics.hasStaleResolvedFonts()) {
                TextStyle lastStyle = cache.textStyle;
                boolean sameLayoutStyle = lastStyle != null ? lastStyle.hasSameLayoutAttributes(params.style) : false;
                TextStyle lastStyle2 = cache.textStyle;
                boolean sameDrawStyle = lastStyle2 != null && (lastStyle2 == params.style || lastStyle2.spanStyle.hasSameNonLayoutAttributes(params.style.spanStyle));
                // When both layout and drawing attributes match, the previous result object is
                // returned as is.
                if (sameLayoutStyle && sameDrawStyle) {
                    return lastResult;
                } else if (sameLayoutStyle) {
                    // only drawing attributes changed, so the measured paragraphs are reused
                    Settings2 old = lastResult.layoutInput;
                    DensityScale referenceFrame = old.text;
                    TextStyle newStyle = params.style;
                    List oldPlaceholders = old.placeholders;
                    int oldMaxLines = old.maxLines;
                    boolean oldSoftWrap = old.softWrap;
                    int oldOverflow = old.overflow;
                    Density oldDensity = old.density;
                    LayoutDirection oldLayoutDirection = old.layoutDirection;
                    TextMeasureOptions oldResolver = old.fontFamilyResolver;
                    long oldConstraints = old.constraints;
                    // The new style is combined with every other earlier input, and the measured
                    // paragraphs and size are kept. This path returns before the write-back below,
                    // so the record keeps its older style and result. If layout attributes differ,
                    // control falls through to a full layout.
                    Settings2 relaid = new Settings2(referenceFrame, newStyle, oldPlaceholders, oldMaxLines, oldSoftWrap, oldOverflow, oldDensity, oldLayoutDirection, oldResolver, oldConstraints);
                    long size = lastResult.size;
                    MultiParagraphLayout oldParagraph = lastResult.multiParagraph;
                    return new ScopeHolder(relaid, oldParagraph, size);
                }

            }
        }

        List emptyList = EmptyList.INSTANCE;
        TypedHolder2 cachedLayout = this.layoutCache;
        if (cachedLayout == null) {
            TextMeasureOptions cacheDensity = measure.density;
            ResourceFactory cacheFontFamily = measure.fontFamily;
            LayoutDirection cacheDirection = measure.layoutDirection;
            cachedLayout = new TypedHolder2(cacheDensity, cacheFontFamily, cacheDirection);
            this.layoutCache = cachedLayout;
        }

        TextStyle finalStyle = params.style;
        // Only when rtl is set does the style gain a text direction. That direction comes from the
        // first locale in the style, or from Fonts.INSTANCE.current() when the style has none.
        if (params.rtl) {
            LocaleSet localeList = finalStyle.spanStyle.localeList;
            LocaleEntry firstLocale;
            if (localeList == null || (firstLocale = localeList.getEntries().get(0)) == null) {
                firstLocale = DefaultLocales.INSTANCE.localeSet().getEntries().get(0);
            }
            // digits that read right to left (directionality 1 or 2) switch the text direction
            byte directionality = Character.getDirectionality(Character.codePointAt(DecimalFormatSymbols.getInstance(firstLocale.getLocale())
                    .getDigitStrings()[0], 0));
            // Direction value 2 is used for digits with right-to-left directionality and 1 for all
            // others.
            int textDirection = directionality != 1 && directionality != 2 ? 1 : 2;
            finalStyle = finalStyle.merge(new TextStyle(0L, 0L, null, 0L, 0, textDirection, 0L, null, 16711679));
        }

        String textStr = annotated.text.toString();

        List textSpans = spans2 == null ? emptyList : spans2;

        DensityScale textInput = new DensityScale(textStr, textSpans);
        boolean softWrap = params.softWrap;

        boolean singleLine = params.singleLine;

        // softWrap true gives one line, and false gives Integer.MAX_VALUE lines.
        int maxLines = !softWrap ? 2147483647 : 1;

        long constraints = measure.constraints;
        LayoutDirection layoutDirection = measure.layoutDirection;
        ResourceFactory fontFamily = measure.fontFamily;
        TextMeasureOptions density = measure.density;

        // This input uses an empty placeholder list and overflow 1. It is also the key for the
        // shared cache.
        Settings2 layoutInput = new Settings2(textInput, finalStyle, emptyList, maxLines, singleLine, 1, fontFamily, layoutDirection, density, constraints);

        TextMeasureCache cacheHandler = (TextMeasureCache) cachedLayout.handler;
        ScopeHolder result = null;

        // When the handler has a cacheMap, it is a keyed lookup and hits with stale fonts are
        // dropped. Otherwise it is a one-entry memo used only when the key equals lastKey and the
        // fonts are fresh. With no handler, the text is always measured.
        if (cacheHandler != null) {
            CacheKey key = new CacheKey(layoutInput);

            CacheMap cacheMap = (CacheMap) cacheHandler.cacheMap;
            if (cacheMap != null) {
                ScopeHolder cached = (ScopeHolder) cacheMap.get(key);
                result = cached != null && cached.multiParagraph.intrinsics.hasStaleResolvedFonts() ? null : cached;
            } else if (!Objects2.areEqual((CacheKey) cacheHandler.lastKey, key)) {
                result = null;
            } else {
                result = (ScopeHolder) cacheHandler.lastResult;

                if (result != null && result.multiParagraph.intrinsics.hasStaleResolvedFonts()) {
                    result = null;
                }
            }
        }

        ScopeHolder finalResult;
        if (result != null) {
            MultiParagraphLayout cachedParagraph = result.multiParagraph;
            // The size packs the width (rounded up) into the high 32 bits and the height (rounded
            // up) into the low 32 bits, then passes through Density2.constrain. Width 120.3 and
            // height 40.0 give (121 << 32) | 40.
            long size = Density2.constrain(constraints,
                    (long) (int) (float) Math.ceil(cachedParagraph.width) << 32 | (int) (float) Math.ceil(cachedParagraph.height) & 0xFFFFFFFFL);
            finalResult = new ScopeHolder(layoutInput, cachedParagraph, size);
        } else {
            TextStyle resolvedStyle = TextStyles.resolve(finalStyle, layoutDirection);

            RequestBuilder intrinsics = new RequestBuilder(textInput, resolvedStyle, emptyList, fontFamily, density);
            int minW = Constraints2.getMinWidth(constraints);

            // The width starts at the maximum width only for single-line text with a bounded
            // width, and otherwise is unbounded. When the minimum differs, the intrinsic width is
            // rounded up and clamped into range: min 0, max 300 and intrinsic 180.2 give 181.
            int width = singleLine && Constraints2.hasBoundedWidth(constraints) ? Constraints2.getMaxWidth(constraints)
                    : Integer.MAX_VALUE;

            if (minW != width) {
                width = JsonParser.clamp((int) (float) Math.ceil(intrinsics.maxIntrinsicWidth()), minW, width);
            }

            // The paragraph may be 0 to width wide and 0 to the maximum height tall.
            long paragraphConstraints = Constraints.of(0, width, 0, Constraints2.getMaxHeight(constraints));
            MultiParagraphLayout multi = new MultiParagraphLayout(intrinsics, paragraphConstraints, maxLines, 1);
            int width2 = (int) (float) Math.ceil(multi.width);
            int height = (int) (float) Math.ceil(multi.height);
            long ip = Density2.constrain(constraints, height & 0xFFFFFFFFL | (long) width2 << 32);
            finalResult = new ScopeHolder(layoutInput, multi, ip);

            // A new result goes into the keyed map, or replaces the one-entry memo.
            if (cacheHandler != null) {
                CacheMap storeMap = (CacheMap) cacheHandler.cacheMap;
                if (storeMap != null) {
                    storeMap.put(new CacheKey(layoutInput), finalResult);
                } else {
                    cacheHandler.lastKey = new CacheKey(layoutInput);
                    cacheHandler.lastResult = finalResult;
                }
            }

        }

        // The write-back happens only when the result differs by equals, and never inside a
        // read-only snapshot.
        if (!finalResult.equals(lastResult)) {
            StateSnapshot currentVal = Snapshot.currentSnapshot();
            if (!currentVal.isReadOnly()) {
                TextLayoutCache currentCache = this.cache;
                // The writable record is obtained and filled under the lock. Observers are
                // notified after the lock is released.
                synchronized (Snapshot.lock) {
                    TextLayoutCache modifiedCache = (TextLayoutCache) Snapshot.writableRecord(currentCache, this, currentVal);
                    modifiedCache.text = annotated;
                    modifiedCache.spans = spans2;
                    modifiedCache.placeholders = annotated.styles;
                    modifiedCache.softWrap = params.softWrap;
                    modifiedCache.singleLine = params.singleLine;
                    modifiedCache.textStyle = params.style;
                    modifiedCache.layoutDirection = measure.layoutDirection;
                    modifiedCache.density = measure.densityValue;
                    modifiedCache.fontScale = measure.fontScaleValue;
                    modifiedCache.constraints = measure.constraints;
                    modifiedCache.style = measure.density;
                    modifiedCache.result = finalResult;
                }

                Snapshot.notifyWrite(currentVal, this);
            }
        }
        return finalResult;
    }

    @Override
    public final Object getValue() {
        // Returns null while either input state holds null.
        LayoutParams params = (LayoutParams) this.paragraphStyleState.getValue();
        if (params != null) {
            MeasureParams measure = (MeasureParams) this.constraintsState.getValue();

            if (measure != null) {
                return this.layout(params, measure);
            }
        }

        return null;
    }
}
