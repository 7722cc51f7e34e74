/*
 * One destination of the app's back stack: a route kind ("home", "collab", "device", ...), an id
 * and an extra part. key() joins the non-empty tail with U+001F, the form the back stack stores and
 * the route screens split again; a route with no id and no extra is its kind alone.
 */
package app.core;

public class Navigation {
    public final String route;
    public final String id;
    public final String extra;

    public Navigation(String route, String id, String extra) {
        this.route = route;
        // A route opened with no id or extra (home, the screens' own kinds) has them empty.
        this.id = id == null ? "" : id;
        this.extra = extra == null ? "" : extra;
    }

    /** Bit 2 of defaults leaves id empty; the extra part is always empty here. */
    public Navigation(String route, int defaults, String id) {
        this(route, (defaults & 2) != 0 || id == null ? "" : id, "");
    }

    public final String key() {
        if (extra.isEmpty()) {
            return id.isEmpty() ? route : route + "\u001f" + id;
        }
        return route + "\u001f" + id + "\u001f" + extra;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Navigation)) {
            return false;
        }
        Navigation o = (Navigation) other;
        return route.equals(o.route) && id.equals(o.id) && extra.equals(o.extra);
    }

    @Override
    public int hashCode() {
        return (route.hashCode() * 31 + id.hashCode()) * 31 + extra.hashCode();
    }

    @Override
    public String toString() {
        return "Navigation(route=" + route + ", id=" + id + ", extra=" + extra + ")";
    }
}
