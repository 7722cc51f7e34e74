/*
 * Stand-in for Compose UI's ColorSpace: a named colour space of a colour model (a packed model
 * id) that converts its components to CIE XYZ (toXy packs x and y, toZ gives z) and back into a
 * packed colour of another space. BaseColorSpace and RgbColorSpace extend it.
 */
package app.core;

public abstract class ColorSpace {
    public final String name;
    public final long model;
    public final int id;

    protected ColorSpace(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }

    public abstract float getMinValue(int component);

    public abstract float getMaxValue(int component);

    public abstract long toXy(float v0, float v1, float v2);

    public abstract float toZ(float v0, float v1, float v2);

    /** The XYZ values and alpha as a packed colour of this space. */
    public abstract long xyzaToColor(float x, float y, float z, float alpha, ColorSpace colorSpace);

    @Override
    public String toString() {
        return name + " (id=" + id + ")";
    }
}
