/*
 * Stand-in for Compose animation's AnimationVector1D under its shrunk name: one float, a.
 */
package app.core;

public final class nm extends AnimVector {
    public float a;

    public nm(float a) {
        this.a = a;
    }

    @Override
    public float get(int index) {
        return a;
    }

    @Override
    public int getSize() {
        return 1;
    }
}
