/*
 * A Navigation built under the name its callers use.
 */
package app.core;

public final class Route extends Navigation {
    public Route(String route, int defaults, String id) {
        super(route, defaults, id);
    }
}
