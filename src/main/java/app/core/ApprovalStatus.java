/*
 * The approval events that are notified (PendingApproval).
 */
package app.core;

public interface ApprovalStatus extends NotificationEvent {
}
