/*
 * The approval card's focus effect: once the card's second flag turns on, its field takes the
 * focus.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ApprovalFocusEffect implements sb1 {
    private final ja2 visible;
    private final p91 focusRequester;

    public ApprovalFocusEffect(ja2 visible, p91 focusRequester, Continuation continuation) {
        this.visible = visible;
        this.focusRequester = focusRequester;
    }

    @Override
    public Object e(Object scope, Object continuation) {
        if (((Boolean) visible.getValue()).booleanValue()) {
            focusRequester.requestFocus();
        }
        return UnitValue.INSTANCE;
    }
}
