/*
 * Stands in for the base class of Kotlin's compiled lambdas (kotlin.jvm.internal.Lambda): it
 * carries the function's arity. It takes its function type only from the interface each subclass
 * implements, as Kotlin's own Lambda would clash with the raw function types those name.
 */
package app.core;

import java.io.Serializable;

public abstract class ArityLambda implements Serializable {
    private final int arity;

    public ArityLambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
