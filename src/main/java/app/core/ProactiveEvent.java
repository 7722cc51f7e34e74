/*
 * A proactive update from the assistant, notified under its id.
 */
package app.core;

public final class ProactiveEvent implements NotificationEvent {
    public final String id;

    public ProactiveEvent(String id) {
        this.id = id;
    }
}
