/*
 * Bundles a set of allowed types with a route handler and an observer as a RouteSpec, and only
 * stores them.
 */
package app.core;

import java.util.Set;

public final class RoutingParams implements RouteSpec {
    public final Set allowedTypes;
    public final RouteHandler handler;
    public final RouteObserver observer;

    public RoutingParams(Set set, RouteHandler routeHandler, RouteObserver routeObserver) {
        this.allowedTypes = set;
        this.handler = routeHandler;
        this.observer = routeObserver;
    }
}
