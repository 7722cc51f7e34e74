/*
 * The rule a TeamLog is given when the caller has already checked the event types that the log
 * does not know itself (channel events in a verified publication): it accepts them.
 */
package app.core;

import kotlin.jvm.functions.Function4;

public final class EventApplier implements Function4 {
    public final int kind;

    public EventApplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object deviceId, Object role, Object type, Object body) {
        return Boolean.TRUE;
    }
}
