/*
 * Stand-in for Compose UI's ColorSpace as the spaces that convert from XYZ through fromXyz
 * extend it; see ColorSpace.
 */
package app.core;

public abstract class BaseColorSpace extends ColorSpace {
    protected BaseColorSpace(int id, long model, String name) {
        super(name, model, id);
    }

    public abstract long fromXyz(float x, float y, float z, float alpha, BaseColorSpace colorSpace);

    @Override
    public long xyzaToColor(float x, float y, float z, float alpha, ColorSpace colorSpace) {
        return fromXyz(x, y, z, alpha, (BaseColorSpace) colorSpace);
    }
}
