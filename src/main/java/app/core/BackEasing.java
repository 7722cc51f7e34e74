/*
 * The easing that predictive back applies to a back gesture's progress before it moves the
 * screen (BackProgressLambda).
 */
package app.core;

public final class BackEasing {
    public static final Easing instance = new CubicEasing(0.1f, 0.1f, 0f);

    private BackEasing() {
    }
}
