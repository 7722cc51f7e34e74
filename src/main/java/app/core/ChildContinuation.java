/*
 * Suspension frame: invokeSuspend stores the resumed value, sets the sign bit of labelBits and
 * calls client.requestDeviceCode again with null and this frame.
 */
package app.core;

public final class ChildContinuation extends Continuation3 {
    public Object resultValue;
    public int labelBits;
    public final AuthClient client;

    public ChildContinuation(AuthClient authClient, Continuation3 continuation) {
        super(continuation);
        this.client = authClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        resultValue = obj;
        labelBits |= Integer.MIN_VALUE;
        return client.requestDeviceCode(null, this);
    }
}
