/*
 * A Navigation as the new-task and device handlers see it; name is the id part.
 */
package app.core;

public class Event extends Navigation {
    public final String name;

    public Event(String route, String id, String extra) {
        super(route, id, extra);
        this.name = this.id;
    }

    public Event(String route, int defaults, String id) {
        super(route, defaults, id);
        this.name = this.id;
    }
}
