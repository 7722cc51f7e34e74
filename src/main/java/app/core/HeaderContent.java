/*
 * The header item above the people screen's peers (ActionDispatcher 22, kind 16): a text button
 * with the people tab's label that runs onHeaderClick.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class HeaderContent implements Function3 {
    public final int kind;
    public final FriendsState state;
    public final Supplier2 onHeaderClick;

    public HeaderContent(int kind, FriendsState state, Supplier2 onHeaderClick) {
        this.kind = kind;
        this.state = state;
        this.onHeaderClick = onHeaderClick;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        AppButtons.renderTextButton(Strings.stringResource(com.torderel.app.R.string.people_tab_people, c), true, onHeaderClick, c, 0);
        return UnitValue.INSTANCE;
    }
}
