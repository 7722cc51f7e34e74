/*
 * Wraps a Transform read from a state holder so that it can be handed on as one value.
 */
package app.core;

public final class TransformHolder {
    public final Transform transform;

    public TransformHolder(Transform transform) {
        this.transform = transform;
    }
}
