/*
 * Stand-in for Compose's RowColumnParentData: what a row or column child's modifiers tell the
 * parent (weight, whether a weighted child fills its share, its own cross-axis alignment).
 */
package app.core;

public final class RowColumnParentData extends a23 {
    public float weight;
    public boolean fill = true;
    public Alignment crossAxisAlignment;

    @Override
    public float getA() {
        return weight;
    }

    public static RowColumnParentData of(Object parentData) {
        return parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : new RowColumnParentData();
    }
}
