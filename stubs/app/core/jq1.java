/*
 * Stands in for a renamed piece of Kotlin's standard library under the letters its callers use:
 * the equality check of Intrinsics (r), the list factories of kotlin.collections (V, W) and its
 * index and count overflow failures (A0, z0); f is the Compose runtime's CompositionLocalProvider,
 * F ends a legacy text field's input session; H gives a layout node's bounds in the root.
 */
package app.core;

import java.util.List;

public final class jq1 {
    private jq1() {
    }

    /** A laid-out node's bounds in the root (H): its position in the owner and its size. */
    public static qu2 H(LayoutNode node) {
        long position = node.positionInRoot();
        float left = IntPacking.high(position);
        float top = IntPacking.low(position);
        return new qu2(left, top, left + node.getWidth(), top + node.getHeight());
    }

    // Ends the input session of a legacy text field (ey1). The watcher that would start one (fo) is
    // not in the first commit, so there is never one to end.
    public static void F(ey1 state) {
    }

    public static boolean r(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    public static <T> List<T> V(T element) {
        return Equality.listOfOne(element);
    }

    @SafeVarargs
    public static <T> List<T> W(T... elements) {
        return Equality.listOf(elements);
    }

    public static void f(ProvidedLocal value, Object content, Composer composer, int changed) {
        CompositionLocals.provide(value, content, composer, changed);
    }

    public static void A0() {
        Equality.throwIndexOverflow();
    }

    public static void z0() {
        Equality.throwCountOverflow();
    }
}
