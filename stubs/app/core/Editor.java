/*
 * Stand-in for Compose foundation's TextFieldBuffer as an input method's text insert
 * (ActionFunction 0) edits it: the text, its selection and composition (packed ranges), and the
 * annotations that spans of inserted text carry (each {start, end, annotations}).
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class Editor {
    public final StringBuilder text;
    public long selection;
    public TextRange composition;
    public final List annotations = new ArrayList();

    public Editor(String text, long selection) {
        this.text = new StringBuilder(text);
        this.selection = selection;
    }

    /** Replaces start..end with replacement; the cursor follows the inserted text and any composition ends. */
    public void replace(int start, int end, String replacement) {
        text.replace(start, end, replacement);
        int cursor = start + replacement.length();
        selection = IntPacking.pack(cursor, cursor);
        composition = null;
    }

    public void setAnnotations(int start, int end, List annotations) {
        this.annotations.add(new Object[]{start, end, annotations});
    }

    public void setSelection(long selection) {
        this.selection = selection;
    }
}
