/*
 * Stand-in for Compose's Arrangement object under its shrunk name: a Start, b End, c Top,
 * d_2 Bottom, e Center, f SpaceEvenly, g SpaceBetween, h SpaceAround; A is SemanticsNode.isHidden.
 */
package app.core;

public final class mf2 {
    private mf2() {
    }

    public static final Arrangements a = Arrangements.START;
    public static final Arrangements b = Arrangements.END;
    public static final Arrangements c = Arrangements.TOP;
    public static final Arrangements d_2 = Arrangements.BOTTOM;
    public static final Arrangements e = Arrangements.CENTER;
    public static final Arrangements f = Arrangements.SPACE_EVENLY;
    public static final Arrangements g = Arrangements.SPACE_BETWEEN;
    public static final Arrangements h = Arrangements.SPACE_AROUND;

    /** SemanticsNode.isHidden (A): the node is marked invisible to accessibility. */
    public static boolean A(ca3 node) {
        return node.d.J.g(new ka3("InvisibleToUser")) != null;
    }

    /** A coroutine context element's defaults by letter: M plus, F minusKey, s get. */
    public static vl0 M(tl0 element, vl0 context) {
        return ContextViews.view(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(element, ContextViews.unwrap(context)));
    }

    public static vl0 F(tl0 element, ul0 key) {
        return element.getKey() == key ? u21.J : element;
    }

    public static tl0 s(tl0 element, ul0 key) {
        return element.getKey() == key ? element : null;
    }
}
