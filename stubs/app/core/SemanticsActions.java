/*
 * Stand-in for Compose UI's SemanticsActions keys of page scrolling, under the names that a node's
 * configuration keeps its properties by.
 */
package app.core;

public final class SemanticsActions {
    public static final String PAGE_UP = "PageUp";
    public static final String PAGE_DOWN = "PageDown";
    public static final String PAGE_LEFT = "PageLeft";
    public static final String PAGE_RIGHT = "PageRight";

    private SemanticsActions() {
    }
}
