/*
 * Composable label of a room bot member's chip (kind 21): the member's display name.
 */
package app.core;

public final class MemberLabel implements sb1 {
    public final int kind;
    public final RoomBotMember member;

    public MemberLabel(int kind, RoomBotMember member) {
        this.kind = kind;
        this.member = member;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        gf0 composer = (gf0) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.S(flags & 1, (flags & 3) != 2)) {
            TextFieldInternals.BasicField(member.displayName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
