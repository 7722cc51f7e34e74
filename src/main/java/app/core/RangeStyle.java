/*
 * A style over a range of an editor's text.
 */
package app.core;

public interface RangeStyle {
    void apply(EditorScope editor);
}
