/*
 * What the collaboration session shows on the team screen: whether it is ready, busy or failed to
 * sync (and the error), its groups and team items, the friends a new group can take, the item keys
 * that can still be invited with the bearer that invites carry, the bot report when bot reports
 * are on, and whether the open view can be edited. A page load (PageLoadCoroutine, which names it
 * PageUiState) also gives the id its friends were read for, the selected key, the selected team and
 * when it loaded; loading and hasError are busy and syncFailed under the names it reads.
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
    public final String sourceId;
    public final String selectedKey;
    public final PageItem found;
    public final Long updatedAt;
    public final boolean loading;
    public final boolean hasError;

    public ViewState(boolean ready, boolean busy, boolean syncFailed, Object error, List groups, List items, List friends,
            Set invitableKeys, String inviteBearer, boolean botReportsEnabled, Object botReport, boolean editable) {
        this(ready, busy, syncFailed, error, groups, items, friends, invitableKeys, inviteBearer, botReportsEnabled, botReport,
                editable, null, null, null, null);
    }

    // A page load's result: the groups, the items by key, the owned teams' keys (the invitable ones),
    // the friends and whose they are, the selection, the invite bearer, the flags, the selected team
    // and the load time.
    public ViewState(List groups, List items, Set invitableKeys, List friends, String sourceId, String selectedKey,
            String inviteBearer, boolean ready, boolean busy, boolean syncFailed, PageItem found, boolean editable, Long updatedAt) {
        this(ready, busy, syncFailed, null, groups, items, friends, invitableKeys, inviteBearer, false, null, editable, sourceId,
                selectedKey, found, updatedAt);
    }

    private ViewState(boolean ready, boolean busy, boolean syncFailed, Object error, List groups, List items, List friends,
            Set invitableKeys, String inviteBearer, boolean botReportsEnabled, Object botReport, boolean editable,
            String sourceId, String selectedKey, PageItem found, Long updatedAt) {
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
        this.sourceId = sourceId;
        this.selectedKey = selectedKey;
        this.found = found;
        this.updatedAt = updatedAt;
        this.loading = busy;
        this.hasError = syncFailed;
    }

    // This state with its busy and failed flags replaced.
    public final ViewState withFlags(boolean busy, boolean syncFailed) {
        return new ViewState(ready, busy, syncFailed, error, groups, items, friends, invitableKeys, inviteBearer,
                botReportsEnabled, botReport, editable, sourceId, selectedKey, found, updatedAt);
    }

    // Nothing loaded yet.
    public ViewState() {
        this(false, false, false, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.emptySet(), null, false, null, false);
    }
}
