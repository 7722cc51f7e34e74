/*
 * Stand-in for Kotlin's renamed bound function reference base: hands arity, receiver, owner,
 * name, signature and flags on to kotlin.jvm.internal.FunctionReference and keeps the receiver
 * as target for the subclass's body.
 */
package app.core;

import kotlin.jvm.internal.FunctionReference;

public abstract class ActionBase extends FunctionReference {
    public final Object target;

    public ActionBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.target = receiver;
    }
}
