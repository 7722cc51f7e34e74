/*
 * Stand-in for Compose animation's AnimatedContent size modifier node as its size lambdas
 * (OffsetLambda, OffsetInterpolator) read it: the size measured for the current state, packed
 * (unspecified until measured), the content transition scope and the size transform the content
 * was given (a state; null for the default spring).
 */
package app.core;

public final class Owner {
    public long measuredSize = -9223372034707292160L;
    public final ContentTransitionScope transitionScope;
    public final State sizeTransform;

    public Owner(ContentTransitionScope transitionScope, State sizeTransform) {
        this.transitionScope = transitionScope;
        this.sizeTransform = sizeTransform;
    }
}
