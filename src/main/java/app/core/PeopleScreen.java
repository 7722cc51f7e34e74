/*
 * The bodies of PeopleButtons' people screen and its parts: the screen with its bar and tabs, the
 * profile card and page, the friends, requests, blocked people, devices and companies tabs, the
 * buttons they use and a person's row. PeopleButtons' members of the same names hand on to these.
 */
package app.core;

import com.torderel.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PeopleScreen {
    private PeopleScreen() {
    }

    public static void actionButton(int labelRes, int changed, int defaults, String tag, Composer composer, Function0 onClick, boolean enabled) {
        AppButtons.renderActionButton(labelRes, changed, defaults, tag, composer, onClick, enabled);
    }

    public static void NavButton(int labelRes, int changed, int defaults, String tag, Composer composer, Function0 onClick, boolean enabled) {
        ScreenKit.button(composer, ScreenKit.OUTLINED, ScreenKit.string(composer, labelRes),
                (defaults & 2) != 0 || enabled, (defaults & 4) != 0 ? null : tag, onClick);
    }

    public static void refreshButton(int labelRes, int changed, int defaults, String tag, Composer composer, Function0 onClick, boolean enabled) {
        ScreenKit.button(composer, ScreenKit.PLAIN, ScreenKit.string(composer, labelRes),
                (defaults & 2) != 0 || enabled, (defaults & 4) != 0 ? null : tag, onClick);
    }

    /** A button that asks confirmRes first and runs onClick only once that is confirmed. */
    public static void confirmedActionButton(int labelRes, int confirmRes, int changed, String tag, Composer composer, Function0 onClick, boolean enabled) {
        MutableState asking = ScreenKit.state(composer, Boolean.FALSE);
        String label = ScreenKit.string(composer, labelRes);
        ScreenKit.button(composer, ScreenKit.OUTLINED, label, enabled, tag, () -> {
            asking.setValue(Boolean.TRUE);
            return UnitValue.INSTANCE;
        });
        if ((Boolean) asking.getValue()) {
            ScreenKit.group(composer, -1240718377, () -> ScreenKit.confirmRow(composer,
                    ScreenKit.string(composer, confirmRes), label,
                    ScreenKit.string(composer, R.string.action_cancel),
                    () -> {
                        asking.setValue(Boolean.FALSE);
                        return onClick.invoke();
                    },
                    () -> {
                        asking.setValue(Boolean.FALSE);
                        return UnitValue.INSTANCE;
                    }));
        } else {
            ScreenKit.group(composer, -1240655112, () -> { });
        }
    }

    /** A person's name above their public id. */
    public static void personRow(String displayName, String userId, Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.fillWidth(), 2.0f, () -> {
            ScreenKit.text(composer, displayName, ScreenKit.TITLE);
            ScreenKit.text(composer, userId, ScreenKit.CAPTION);
        });
    }

    /**
     * The people screen: the bar (title of the open tab, back, refresh) over one tab at a time of
     * the overview, profile, friends, requests, blocked people, privacy, devices and companies.
     * Leaving a tab goes back to the overview. onRefreshed runs after the bar's refresh,
     * teamAction opens the team's to-dos, groupsAction the groups, onAction is handed to the
     * blocked people's tab; bits 2 to 16 of defaults mark them as left out.
     */
    public static void FriendsPanel(FriendsStore friends, Supplier2 onRefreshed, Supplier2 teamAction, Supplier2 groupsAction,
            CompletionHandler onAction, TileStore tileStore, List items, Composer composer, int changed, int defaults) {
        FriendsPanel(friends, onRefreshed, teamAction, groupsAction, onAction, tileStore, items, composer, changed, defaults, null);
    }

    /** The people screen whose overview leaves it through onBack (the tabs go back to the overview). */
    public static void FriendsPanel(FriendsStore friends, Supplier2 onRefreshed, Supplier2 teamAction, Supplier2 groupsAction,
            CompletionHandler onAction, TileStore tileStore, List items, Composer composer, int changed, int defaults, db1 onBack) {
        Supplier2 refreshed = (defaults & 2) != 0 ? null : onRefreshed;
        Supplier2 team = (defaults & 4) != 0 ? null : teamAction;
        Supplier2 groups = (defaults & 8) != 0 ? null : groupsAction;
        CompletionHandler action = (defaults & 16) != 0 ? null : onAction;
        ParcelableMutableState people = ComposeUi.collect(friends.state, composer);
        ParcelableMutableState detail = ComposeUi.collect(friends.detail, composer);
        ParcelableMutableState filter = ScreenKit.state(composer, CompanyFilter.ENTRIES.get(0));
        AppSupport.launchedEffect(friends, composer, (scope, continuation) -> {
            friends.refresh(loaded -> Unit.INSTANCE);
            return Unit.INSTANCE;
        });
        boolean inTab = filter.getValue() != CompanyFilter.ENTRIES.get(0);
        Supplier2 toOverview = () -> {
            filter.setValue(CompanyFilter.ENTRIES.get(0));
            return Unit.INSTANCE;
        };
        Cleanup.backHandler(inTab, toOverview, composer, 0, 0);
        ScreenKit.column(composer, androidx.compose.foundation.layout.d.c(EmptyModifier.INSTANCE, 1.0f), 0.0f, () -> {
            ScreenKit.group(composer, !inTab && onBack != null ? 1 : 2, () -> {
                if (!inTab && onBack != null) {
                    ScreenKit.button(composer, ScreenKit.PLAIN, ScreenKit.string(composer, R.string.action_back), true, "route.back", onBack::a);
                }
            });
            new ContentLambda5(toOverview, filter, detail, friends, tileStore, refreshed, people).invoke(composer, 0);
            new DeliverableContent(team, friends, action, people, filter, items, groups, tileStore, detail)
                    .invoke(androidx.compose.foundation.layout.c.b(15), composer, 0);
        });
    }

    /** The signed-in person's avatar (the button that opens its editor), name and public id on a card. */
    public static void ProfileCard(SocialProfile me, TileStore tileStore, Composer composer, int changed) {
        ScreenKit.column(composer, androidx.compose.ui.platform.a.a(ScreenKit.fillWidth(), "people.profile"), 4.0f, () -> {
            AppHelpers2.AccountAvatar(tileStore, (gf0) composer, 0);
            ScreenKit.text(composer, me.displayName, ScreenKit.TITLE);
            ScreenKit.text(composer, me.publicId, ScreenKit.CAPTION);
        });
    }

    /** The profile tab: the card, with its avatar editor, then the account's id. */
    public static void ProfilePage(SocialProfile me, boolean enabled, FriendsStore friends, TileStore tileStore, Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.fillWidth(), 12.0f, () -> {
            ProfileCard(me, tileStore, composer, 0);
            ScreenKit.text(composer, me.accountId, ScreenKit.CAPTION);
        });
    }

    /** Rows of people, each a name over an id, with a divider after each. */
    private static void people(Composer composer, List list, Transform row) {
        ScreenKit.column(composer, ScreenKit.fillWidth(), 8.0f, () -> {
            for (int i = 0; i < list.size(); i++) {
                Object item = list.get(i);
                ScreenKit.keyed(composer, item, () -> row.transform(item));
            }
        });
    }

    /** The team tab: the way to add a person (AddPersonDialog), then the friends of the signed-in person. */
    public static void ListSection(PeopleState state, FriendsStore friends, Composer composer, int changed) {
        ParcelableMutableState adding = ScreenKit.state(composer, Boolean.FALSE);
        ScreenKit.button(composer, ScreenKit.OUTLINED, ScreenKit.string(composer, R.string.people_add), true, "people.add", () -> {
            adding.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        });
        ScreenKit.group(composer, (Boolean) adding.getValue() ? -1240718376 : -1240718375, () -> {
            if ((Boolean) adding.getValue()) {
                AddPersonDialog(state, friends, () -> {
                    adding.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }, composer);
            }
        });
        people(composer, state.friends, item -> {
            ChatItem friend = (ChatItem) item;
            personRow(friend.displayName, friend.publicId, composer, 0);
            ScreenKit.divider(composer);
            return Unit.INSTANCE;
        });
    }

    /**
     * Adding a person, with what TaskRunner 13 reads: the kind of lookup (a public id, an email or a
     * phone number), the query and the pair it records when it searches. Under them the person
     * found, with the friend request that TaskRunner 14 sends (which clears the pair), or that no one
     * was found, and the people state's error.
     */
    public static void AddPersonDialog(PeopleState state, FriendsStore friends, Supplier2 onDismiss, Composer composer) {
        ParcelableMutableState kind = ScreenKit.state(composer, "publicId");
        ParcelableMutableState query = ScreenKit.state(composer, "");
        ParcelableMutableState searched = ScreenKit.state(composer, null);
        ParcelableMutableState message = ScreenKit.state(composer, "");
        String[] kinds = {"publicId", "email", "phone"};
        int[] labels = {R.string.people_kind_public_id, R.string.people_kind_email, R.string.people_kind_phone};
        kotlin.jvm.functions.Function2 title = (c, changed) -> {
            ScreenKit.text((Composer) c, ScreenKit.string((Composer) c, R.string.people_add), ScreenKit.TITLE);
            return Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function2 confirm = (c, changed) -> {
            ScreenKit.button((Composer) c, ScreenKit.FILLED, ScreenKit.string((Composer) c, R.string.route_search), !state.busy,
                    "people.add.search", new TaskRunner((Object) friends, (Object) kind, (Object) query, (Object) searched, 13));
            return Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function2 body = (c, changed) -> {
            Composer cc = (Composer) c;
            ScreenKit.column(cc, ScreenKit.fillWidth(), 8.0f, () -> {
                ScreenKit.row(cc, ScreenKit.fillWidth(), 4.0f, () -> {
                    for (int i = 0; i < kinds.length; i++) {
                        String each = kinds[i];
                        ScreenKit.choice(cc, each.equals(kind.getValue()), ScreenKit.string(cc, labels[i]), "people.add." + each, () -> {
                            kind.setValue(each);
                            return Unit.INSTANCE;
                        });
                    }
                });
                ScreenKit.textField(cc, (String) query.getValue(), ScreenKit.string(cc, labels[java.util.Arrays.asList(kinds).indexOf(kind.getValue())]),
                        true, "people.add.query", value -> {
                            query.setValue(value);
                            return Unit.INSTANCE;
                        });
                Result2 found = searched.getValue() == null ? null : state.result;
                if (found != null) {
                    personRow(found.displayName, found.publicId, cc, 0);
                    ScreenKit.button(cc, ScreenKit.OUTLINED, ScreenKit.string(cc, R.string.people_send_request), found.canRequest && !state.busy,
                            "people.add.request", new TaskRunner((Object) friends, (Object) searched, (Object) message, (Object) found, 14));
                } else if (searched.getValue() != null && state.searched && !state.busy) {
                    ScreenKit.text(cc, ScreenKit.string(cc, R.string.people_not_found), ScreenKit.BODY);
                }
                if (state.error != null) {
                    ScreenKit.text(cc, ScreenKit.string(cc, state.error), ScreenKit.CAPTION);
                }
            });
            return Unit.INSTANCE;
        };
        d94.a(onDismiss, confirm, null, null, title, body, null, 0L, 0L, 0L, 0L, null, composer, 0, 0, 0);
    }

    /** The requests tab: incoming and outgoing friend requests with their answers. */
    public static void PendingSection(PeopleState state, FriendsStore friends, Composer composer, int changed) {
        ChatListItemContent row = new ChatListItemContent(state.requests, state, friends, 5);
        rows(composer, state.requests, row);
    }

    /** The blocked people's tab, each with an unblock button. */
    public static void ActionSection(PeopleState state, FriendsStore friends, CompletionHandler onAction, Composer composer, int changed) {
        ParcelableMutableState current = ScreenKit.state(composer, state);
        current.setValue(state);
        ChatListItemContent row = new ChatListItemContent(state.blocks, friends, current, 4);
        rows(composer, state.blocks, row);
    }

    /**
     * The devices tab: the device count, this phone's link status and enrol button, then the
     * account's devices, each with an unlink button.
     */
    public static void DevicesPage(PeopleState state, Supplier2 onEnrol, CompletionHandler onUnbind, Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.fillWidth(), 8.0f, () -> {
            new ScreenContent2(16, state, onEnrol).invoke(null, composer, 0);
            rows(composer, state.devices, new ChatListItemContent(state.devices, state, onUnbind, 3));
        });
    }

    /**
     * The companies tab: the companies the signed-in person belongs to, each a button with its
     * name that onOpen opens, under a progress bar while the search runs and its error, if any.
     */
    public static void CompaniesList(DetailState state, CompletionHandler onOpen, Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.fillWidth(), 8.0f, () -> {
            if (state.loading) {
                ScreenKit.progress(composer);
            }
            if (state.message != null) {
                ScreenKit.text(composer, ScreenKit.string(composer, state.message), ScreenKit.BODY);
            }
            for (Object item : state.items) {
                Attributes company = (Attributes) item;
                ScreenKit.keyed(composer, company.key, () -> ScreenKit.button(composer, ScreenKit.PLAIN, company.name, true,
                        "people.company." + company.key, () -> onOpen.transform(company)));
            }
        });
    }

    private static void rows(Composer composer, List list, ChatListItemContent row) {
        ScreenKit.column(composer, ScreenKit.fillWidth(), 8.0f, () -> {
            for (int i = 0; i < list.size(); i++) {
                int index = i;
                ScreenKit.keyed(composer, list.get(i), () -> row.invoke(null, index, composer, 0));
            }
        });
    }
}
