/*
 * Stands in for a Compose runtime change-list operation under the name EmptySegment extends (its
 * int and object argument counts, and the defaults mask of the bundled constructor): apply runs it
 * on the slot writer it is given (Placer). The composer here applies no change list, so nothing
 * runs one.
 */
package app.core;

public abstract class SegmentBase {
    public final int ints;
    public final int objects;

    protected SegmentBase(int ints, int objects, int defaults) {
        this.ints = ints;
        this.objects = objects;
    }

    public abstract void apply(LayoutScope args, Measure applier, Placer slots, Bounds rememberManager, Ctx context);
}
