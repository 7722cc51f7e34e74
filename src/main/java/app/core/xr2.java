/*
 * The shared holder among AppHelpers2's constants (AppHelpers2.SHARED_HOLDER), made from a factory
 * lambda (fv3). No file of the first commit reads it, so it keeps its factory and nothing more.
 */
package app.core;

public final class xr2 {
    public final fv3 factory;

    public xr2(fv3 factory) {
        this.factory = factory;
    }
}
