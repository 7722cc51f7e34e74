/*
 * Composable content of the button that acts on the selected room bot (kind 12): the member's
 * display name. Called with the button's row scope, the composer and the changed flags.
 */
package app.core;

public final class MemberLambda implements ContentFunction {
    public final int kind;
    public final RoomBotMember member;

    public MemberLambda(int kind, RoomBotMember member) {
        this.kind = kind;
        this.member = member;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        gf0 composer = (gf0) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
            TextFieldInternals.BasicField(member.displayName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
