/*
 * One float spring for every dimension of a vector, with the given damping and stiffness and
 * Compose's default visibility threshold (0.01).
 */
package app.core;

public final class SingleSpringSpecs implements FloatSpecs {
    private final SpringFloatAnimation spring;

    public SingleSpringSpecs(float dampingRatio, float stiffness) {
        this.spring = new SpringFloatAnimation(dampingRatio, stiffness, 0.01f);
    }

    @Override
    public AnimationSpec get(int index) {
        return spring;
    }
}
