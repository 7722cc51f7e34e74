/*
 * What the collaboration session shows on the team screen: whether it is ready, busy or failed to
 * sync (and the error), its groups and team items, the friends a new group can take, the item keys
 * that can still be invited with the bearer that invites carry, the bot report when bot reports
 * are on, and whether the open view can be edited.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class ViewState {
    public final boolean ready;
    public final boolean busy;
    public final boolean syncFailed;
    public final Object error;
    public final List groups;
    public final List items;
    public final List friends;
    public final Set invitableKeys;
    public final String inviteBearer;
    public final boolean botReportsEnabled;
    public final Object botReport;
    public final boolean editable;

    public ViewState(boolean ready, boolean busy, boolean syncFailed, Object error, List groups, List items, List friends,
            Set invitableKeys, String inviteBearer, boolean botReportsEnabled, Object botReport, boolean editable) {
        this.ready = ready;
        this.busy = busy;
        this.syncFailed = syncFailed;
        this.error = error;
        this.groups = groups;
        this.items = items;
        this.friends = friends;
        this.invitableKeys = invitableKeys;
        this.inviteBearer = inviteBearer;
        this.botReportsEnabled = botReportsEnabled;
        this.botReport = botReport;
        this.editable = editable;
    }

    // Nothing loaded yet.
    public ViewState() {
        this(false, false, false, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.emptySet(), null, false, null, false);
    }
}
