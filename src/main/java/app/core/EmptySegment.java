/*
 * Segment whose apply() ignores all inputs and only calls placeAt(0). INSTANCE is one shared
 * object built with arguments 0, 0 and 3.
 */
package app.core;

public final class EmptySegment extends SegmentBase {
    public static final EmptySegment INSTANCE = new EmptySegment(0, 0, 3);

    @Override // app.core.SegmentBase
    public final void apply(LayoutScope ls, Measure measure, Placer placer, Bounds bounds, Ctx ctx) {
        placer.placeAt(0);
    }

    public EmptySegment(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
