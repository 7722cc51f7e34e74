/*
 * Stand-in for Compose foundation's DragInteraction.Stop: the drag that origin began ended.
 */
package app.core;

public final class DelegateRelease implements Holder3 {
    public final Delegate origin;

    public DelegateRelease(Delegate origin) {
        this.origin = origin;
    }
}
