/*
 * An animation spec that stops once the animated value is within the given visibility threshold
 * of its target.
 */
package app.core;

public final class SpecHolder {
    public final Object visibilityThreshold;

    public SpecHolder(Object visibilityThreshold) {
        this.visibilityThreshold = visibilityThreshold;
    }
}
