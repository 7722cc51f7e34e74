/*
 * Continuation frame for GatewayClient.enrollDevice. It holds the label, a TokenResponse and the
 * last result. On resume it sets the sign bit of label and calls enrollDevice again with itself.
 */
package app.core;

public final class RetryingCall extends Continuation3 {

    public int label;
    public TokenResponse state;
    public Object result;

    public final GatewayClient owner;

    public RetryingCall(GatewayClient client, Continuation3 cont) {
        super(cont);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.enrollDevice(null, null, null, this);
    }
}
