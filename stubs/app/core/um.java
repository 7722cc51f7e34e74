/*
 * Stand-in for a range of Compose's AnnotatedString under its shrunk name: an item (such as an sj3
 * string annotation) over start to end, under a tag.
 */
package app.core;

public final class um {
    public final int a;
    public final int b;
    public final Object c;
    public final String d;

    public um(int start, int end, Object item, String tag) {
        this.a = start;
        this.b = end;
        this.c = item;
        this.d = tag;
    }
}
