/*
 * Stands in for Compose's AnnotatedString: a text with its span styles, paragraph styles and
 * other annotations, readable as the plain characters.
 */
package app.core;

import java.util.List;

import kotlin.collections.EmptyList;

public final class AnnotatedText implements CharSequence {
    public final String text;
    public final List spanStyles;
    public final List paragraphStyles;
    public final List styles;

    public AnnotatedText(String text, List spanStyles, List paragraphStyles, List styles) {
        this.text = text;
        this.spanStyles = spanStyles;
        this.paragraphStyles = paragraphStyles;
        this.styles = styles;
    }

    public AnnotatedText(String text) {
        this(text, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text;
    }
}
