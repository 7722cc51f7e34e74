/*
 * A bound method reference under the name the desktop screen builds it with.
 */
package app.core;

public final class o4 extends CheckCurrentReference {
    public o4(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags, variant);
    }
}
