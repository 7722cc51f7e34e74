/*
 * Stand-in for Compose UI's HitTestSource: what a hit test looks for (pointer input or semantics),
 * whether a node's children take part and how one child is tested.
 */
package app.core;

public interface HitTestSource {
    boolean shouldHitTestChildren(Density2 node);

    void childHitTest(Density2 node, long pointer, HitTestResult results, int pointerType, boolean isInLayer);
}
