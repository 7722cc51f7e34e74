/*
 * Stands in for the renamed base of compiled suspend lambdas (Kotlin's SuspendLambda): a
 * continuation that create copies for each call and whose invokeSuspend runs the body. Kotlin's
 * own SuspendLambda does the work.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
