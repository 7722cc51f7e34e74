/*
 * Stand-in for Compose animation's per-dimension float animations (Animations): the float spec
 * that animates one dimension of a vector.
 */
package app.core;

public interface FloatSpecs {
    AnimationSpec get(int index);
}
