/*
 * Something the Notifier dispatches a notification for.
 */
package app.core;

public interface NotificationTarget {
    void onNotify();
}
