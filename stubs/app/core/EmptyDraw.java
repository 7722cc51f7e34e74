/*
 * Stands in for the draw block of a border that has nothing to draw.
 */
package app.core;

public final class EmptyDraw implements Transform {
    public final int kind;

    public EmptyDraw(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(Object scope) {
        return UnitValue.INSTANCE;
    }
}
