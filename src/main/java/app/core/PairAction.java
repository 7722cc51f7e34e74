/*
 * Clicks of an assistant turn's action row (AiTraceItem) that capture two values, by kind:
 * 0 copies the turn (the turn list's copy listener gets the entry), 1 is the regenerate button
 * (its request raised in the first state, the second lowered), 2 the manage menu's delete: the
 * selected thread of the chat is asked to be deleted (the turn list confirms it).
 */
package app.core;

public final class PairAction implements Supplier2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((Listener2) first).handle(second);
                break;
            case 1:
                ((MutableState) first).setValue(Boolean.TRUE);
                ((MutableState) second).setValue(Boolean.FALSE);
                break;
            default:
                ((MutableState) second).setValue(((ChatMessage) first).draft.selected);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
