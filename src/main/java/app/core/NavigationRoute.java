/*
 * A Navigation built under the name its callers use.
 */
package app.core;

public final class NavigationRoute extends Navigation {
    public NavigationRoute(String route, int defaults, String id) {
        super(route, defaults, id);
    }
}
