/*
 * Stands in for a bound reference to a method taking one string (store::edit): a change handler
 * that calls it with the new text.
 */
package app.core;

public final class MethodRefWithArg extends CallableRef implements CompletionHandler {
    public final int variant;

    public MethodRefWithArg(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public Object transform(Object text) {
        return call(new Class[]{String.class}, text);
    }
}
