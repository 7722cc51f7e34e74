/*
 * Stand-in for Compose's AnnotatedString.Range under its shrunk name: an item (a) over the text
 * from b to c.
 */
package app.core;

public final class wm {
    public final Object a;
    public final int b;
    public final int c;

    public wm(Object item, int start, int end) {
        this.a = item;
        this.b = start;
        this.c = end;
    }
}
