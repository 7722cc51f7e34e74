/*
 * A bound method reference under the letter name the gateway screen builds it by
 * (viewModel::editDraft); see CheckCurrentReference.
 */
package app.core;

public final class i6 extends CheckCurrentReference {
    public i6(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags, variant);
    }
}
