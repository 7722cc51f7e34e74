/*
 * Handles a request routed to it.
 */
package app.core;

public interface RouteHandler {
}
