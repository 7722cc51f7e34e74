/*
 * A choice of the segmented row that ActionHandler 0 draws: each tab is tagged with tag for tests
 * and shows label (TabLabel). No file names a choice yet, so none is listed.
 */
package app.core;

public enum Variant {
    ;

    public final String tag;
    public final int label;

    Variant(String tag, int label) {
        this.tag = tag;
        this.label = label;
    }
}
