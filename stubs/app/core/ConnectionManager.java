/*
 * The owner of a socket that DispatchTask 1 closes; the task reads nothing of it.
 */
package app.core;

public final class ConnectionManager {
}
