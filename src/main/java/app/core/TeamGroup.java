/*
 * A team as its list shows it: title, subtitle, its members and the people still invited.
 */
package app.core;

import java.util.List;

public final class TeamGroup {
    public final String title;
    public final String subtitle;
    public final List members;
    public final List pending;

    public TeamGroup(String title, String subtitle, List members, List pending) {
        this.title = title;
        this.subtitle = subtitle;
        this.members = members;
        this.pending = pending;
    }
}
