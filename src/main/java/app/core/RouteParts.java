/*
 * The current route split into kind, id and extra, as the route screen picks its screen by kind.
 */
package app.core;

public final class RouteParts extends Event {
    public final String kind;

    public RouteParts(String kind, String id, String extra) {
        super(kind, id, extra);
        this.kind = kind;
    }
}
