/*
 * Stands in for the renamed base of compiled suspend lambdas with restricted suspension (Kotlin's
 * RestrictedSuspendLambda), which may only suspend through their receiver's own functions.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;

public abstract class RestrictedSuspendBlock extends RestrictedSuspendLambda {
    public RestrictedSuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
