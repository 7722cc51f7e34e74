/*
 * The people screen's privacy tab as its list's content: one item with the switches that let
 * others find the signed-in person by email and by phone number. A switch sends its flag alone
 * (PrivacyRepository's PATCH of /me/privacy) through the friends store, which then reloads the
 * profile; both stay off while the store is busy or no profile is loaded.
 */
package app.core;

import com.torderel.app.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StateAction implements ob1 {
    private final ValueState people;
    private final FriendsStore friends;

    // kind 9 is the only one its caller makes.
    public StateAction(int kind, ValueState people, FriendsStore friends) {
        this.people = people;
        this.friends = friends;
    }

    @Override
    public Object h(Object scope) {
        LazyListScope.item((LazyListScope) scope, null, new ComposableContent(-1310214911, (Function3) (item, c, changed) -> {
            Composer composer = (Composer) c;
            PeopleState state = (PeopleState) people.getValue();
            SocialProfile me = state.me;
            boolean enabled = me != null && !state.busy;
            ScreenKit.column(composer, ScreenKit.fillWidth(), 8.0f, () -> {
                ScreenKit.switchRow(composer, ScreenKit.string(composer, R.string.people_email_discoverable),
                        me != null && me.emailDiscoverable, enabled, "people.privacy.email", on -> update((Boolean) on, null));
                ScreenKit.switchRow(composer, ScreenKit.string(composer, R.string.people_phone_discoverable),
                        me != null && me.phoneDiscoverable, enabled, "people.privacy.phone", on -> update(null, (Boolean) on));
            });
            return UnitValue.INSTANCE;
        }, false), 1);
        return UnitValue.INSTANCE;
    }

    private Object update(Boolean email, Boolean phone) {
        friends.launchUpdate((Function1) new ApiRequestContinuation(new PrivacyRepository(friends.getApi()), email, phone, null, 8));
        return UnitValue.INSTANCE;
    }
}
