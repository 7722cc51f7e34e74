/*
 * Captures a pod, its template, a timeout value, an enabled flag and three actions. On each call
 * it forwards them with the composer to ComposeUi.PodSection.
 */
package app.core;

import app.core.gf0;
import app.core.sb1;

public final class PodSectionLambda implements sb1 {
    public final boolean enabled;

    public final ComputePod pod;
    public final ComputeTemplate template;
    public final long timeoutMs;
    public final Supplier2 primaryAction;
    public final Supplier2 secondaryAction;
    public final Supplier2 tertiaryAction;

    public PodSectionLambda(ComputePod pod, ComputeTemplate template, long deleteRequest, boolean enabled, Supplier2 function3, Supplier2 function32, Supplier2 function33, int flags) {
        this.pod = pod;
        this.template = template;
        // The deleteRequest argument is kept as timeoutMs.
        this.timeoutMs = deleteRequest;
        this.enabled = enabled;
        this.primaryAction = function3;
        this.secondaryAction = function32;
        this.tertiaryAction = function33;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        gf0 composer = (gf0) obj;
        // The last argument comes from Bits.bitMask(1), not from obj2.
        int bitMask = Bits.bitMask(1);
        ComputePod pod = this.pod;
        ComputeTemplate computeTemplate = template;
        ComposeUi.PodSection(pod, computeTemplate, timeoutMs, enabled, primaryAction, secondaryAction, tertiaryAction, composer, bitMask);
        return UnitValue.INSTANCE;
    }

}
