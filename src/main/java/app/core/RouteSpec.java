/*
 * The routing a request follows (RoutingParams).
 */
package app.core;

public interface RouteSpec {
}
