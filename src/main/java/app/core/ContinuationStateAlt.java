/*
 * Continuation for WebFeature.revokeDevice. On resume it stores the value, sets the sign bit of
 * label while keeping its low bits, and re-enters revokeDevice with two null arguments and itself.
 */
package app.core;

public final class ContinuationStateAlt extends Continuation3 {

    public final WebFeature owner;
    public AssistantService service;
    public Object result;
    public int label;

    public ContinuationStateAlt(WebFeature feature, Continuation3 continuation) {
        super(continuation);
        this.owner = feature;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.revokeDevice(null, null, this);
    }
}
