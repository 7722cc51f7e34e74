/*
 * What ActionTask's health kind asks for: the id and role texts, the record's type and the
 * payload's two values.
 */
package app.core;

public final class Request {
    public final String id;
    public final String role;
    public final String type;
    public final Object primary;
    public final Object secondary;

    public Request(String id, String role, String type, Object primary, Object secondary) {
        this.id = id;
        this.role = role;
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }
}
