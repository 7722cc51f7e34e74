/*
 * The rule of the TeamLog that TeamCrypto signs into: it only ever applies the log's own event
 * types, so any other type is refused.
 */
package app.core;

public final class EventTransform implements ComposeContent4 {
    public final int kind;

    public EventTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object deviceId, Object role, Object type, Object body) {
        return Boolean.FALSE;
    }
}
