/*
 * Stand-in for Compose's AnnotatedString under its shrunk name, the wider of its two names;
 * DensityScale is the class that is made.
 */
package app.core;

public interface xm extends CharSequence {
    String getText();

    /** The string annotations under tag that overlap start to end (getStringAnnotations); none here. */
    default java.util.List b(int start, String tag, int end) {
        return java.util.Collections.emptyList();
    }

    /** The span styles as wm ranges (item, start, end), or null when there are none (spanStylesOrNull). */
    default java.util.List spanRanges() {
        return null;
    }

    @Override
    xm subSequence(int start, int end);
}
