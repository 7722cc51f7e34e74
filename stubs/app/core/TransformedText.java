/*
 * Stand-in for Compose's TransformedText: the text a visual transformation shows and the mapping
 * of offsets from the field's text to it.
 */
package app.core;

public final class TransformedText {
    public final AnnotatedText text;
    public final IndexMapper offsetMapping;

    public TransformedText(AnnotatedText text, IndexMapper offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }
}
