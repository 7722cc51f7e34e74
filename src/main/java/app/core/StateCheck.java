/*
 * Evaluates one of two checks against a shared TextHost, chosen by the kind fixed at construction.
 */
package app.core;

public final class StateCheck implements Supplier2 {
    public final int kind;
    public final TextHost state;

    public StateCheck(TextHost textHost, int i) {
        this.kind = i;
        this.state = textHost;
    }

    // Kind 0 tells whether the host's state differs from its resting state; any other kind computes the host's value.
    @Override
    public final Object invoke() {
        int i = this.kind;
        TextHost textHost = this.state;
        switch (i) {
            case 0:
                // Short-circuits left to right, so the timer and enabled flag are read only when
                // the value equals the expected one; any timer value other than Long.MIN_VALUE
                // counts as a difference.
                return !Equality.equal(textHost.valueFlow.getValue(), textHost.expected()) || textHost.timer.get() != Long.MIN_VALUE || ((Boolean) textHost.enabled.getValue()).booleanValue();
            default:
                return textHost.compute();
        }
    }
}
