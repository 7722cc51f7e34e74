/*
 * Stand-in for the snapshot record of Compose foundation's TextFieldLayoutStateCache: the inputs
 * of the last text field layout (text, its spans, wrapping, style, direction, density, font scale,
 * constraints, font resolver) and its result.
 */
package app.core;

import java.util.List;

public final class TextLayoutCache extends StateRecord {
    public AnnotatedText text;
    public List spans;
    public List placeholders;
    public boolean softWrap;
    public boolean singleLine;
    public TextStyle textStyle;
    public LayoutDirection layoutDirection;
    public float density = Float.NaN;
    public float fontScale = Float.NaN;
    public long constraints;
    public TextMeasureOptions style;
    public ScopeHolder result;

    public TextLayoutCache() {
        super(SnapshotKt.currentSnapshot().getId());
    }

    @Override
    public void assign(StateRecord record) {
        TextLayoutCache other = (TextLayoutCache) record;
        text = other.text;
        spans = other.spans;
        placeholders = other.placeholders;
        softWrap = other.softWrap;
        singleLine = other.singleLine;
        textStyle = other.textStyle;
        layoutDirection = other.layoutDirection;
        density = other.density;
        fontScale = other.fontScale;
        constraints = other.constraints;
        style = other.style;
        result = other.result;
    }

    @Override
    public StateRecord create() {
        return new TextLayoutCache();
    }
}
