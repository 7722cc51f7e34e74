/*
 * Stand-in for Compose foundation's text node of an annotated string (TextAnnotatedStringNode) as
 * its semantics' text substitution actions (ValueHandler) read it: the text and how it is laid out,
 * the colour override, the substitution and its listener, and the node's layout cache (getState).
 * The stand-in lays text out elsewhere; nothing in the program makes one.
 */
package app.core;

import java.util.Collections;

public final class Room extends ModifierNode {
    public DensityScale text;
    public TextStyle textStyle;
    public TextMeasureOptions fontFamilyResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public Provider styleProvider;
    public Transform substitutionListener;
    public TextSubstitutionValue textSubstitution;
    private MultiParagraphLayoutCache layoutCache;

    public Room(DensityScale text, TextStyle textStyle, TextMeasureOptions fontFamilyResolver, int overflow, boolean softWrap, int maxLines, int minLines) {
        this.text = text;
        this.textStyle = textStyle;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    /** The layout cache of the text, at the node's density. */
    public MultiParagraphLayoutCache getState() {
        if (layoutCache == null) {
            layoutCache = new MultiParagraphLayoutCache(text, textStyle, fontFamilyResolver, overflow, softWrap, maxLines, minLines, Collections.emptyList());
            layoutCache.setDensity(requireDensity());
        }
        return layoutCache;
    }
}
