/*
 * The rule of the TeamLog that TeamCrypto signs into: the log checks its own event types itself,
 * and any other type (a task answer, a project, a channel) is let through here, as the signing
 * log holds no task board; the replay that stores the event checks it against the board's rules.
 */
package app.core;

import kotlin.jvm.functions.Function4;

public final class EventTransform implements Function4 {
    public final int kind;

    public EventTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object deviceId, Object role, Object type, Object body) {
        return Boolean.TRUE;
    }
}
