package app.core;

public abstract class LayoutScope {

    public abstract void update(float amount, long packed, Size size);
}
