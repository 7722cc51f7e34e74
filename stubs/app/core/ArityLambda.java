/*
 * Stands in for the base class of Kotlin's compiled lambdas (kotlin.jvm.internal.Lambda), which
 * carries the function's arity.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public abstract class ArityLambda extends Lambda<Object> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
