/*
 * A Navigation built under the name its callers use.
 */
package app.core;

public final class NavRoute extends Navigation {
    public NavRoute(String route, int defaults, String id) {
        super(route, defaults, id);
    }
}
