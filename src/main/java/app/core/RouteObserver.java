/*
 * Observes the routing of requests.
 */
package app.core;

public interface RouteObserver {
}
