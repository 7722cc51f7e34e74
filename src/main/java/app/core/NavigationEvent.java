/*
 * A Navigation built under the name its callers use.
 */
package app.core;

public final class NavigationEvent extends Navigation {
    public NavigationEvent(String route, int defaults, String id) {
        super(route, defaults, id);
    }
}
