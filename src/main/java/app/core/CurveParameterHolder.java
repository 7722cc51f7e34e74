/*
 * Lazily creates and caches one curve and one parameter set from subclass factories. The getters
 * are synchronized, so callers share one result; a factory runs again only if it returned null.
 */
package app.core;

public abstract class CurveParameterHolder {
    private CurveModel curve;
    private CurveParameters params;

    public abstract CurveModel createCurve();

    public abstract CurveParameters createParameters();

    public synchronized CurveModel getCurve() {
        if (this.curve == null) {
            this.curve = createCurve();
        }
        return this.curve;
    }

    public synchronized CurveParameters getParameters() {
        if (this.params == null) {
            this.params = createParameters();
        }
        return this.params;
    }
}
