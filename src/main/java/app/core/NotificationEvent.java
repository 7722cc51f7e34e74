/*
 * An event that NotificationPoster turns into a posted notification: a pending approval, a
 * finished task or a proactive update.
 */
package app.core;

public interface NotificationEvent {
}
