/*
 * The click of one row or chip in a list, by kind: 0 and 4 open a host's task (the list's handler
 * gets the device and the task), 1 and 3 pick a host, alone or with one of its workspaces (the
 * drawer's host picker hands the host and the workspace or null to its handler), 11 and 12 open the
 * groups and the collaboration hub from the menu's recent groups and chats, 13 the collaboration
 * hub from its knowledge row (the menu's route handler), 18 selects an option chip (the option
 * becomes the state's value), 25 picks a room bot to act on (its id
 * becomes the selected one and the persona chosen for it is cleared). Other kinds do nothing.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ItemClickAction implements Supplier2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ItemClickAction(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ItemClickAction(int kind, Object first, Object second) {
        this(kind, first, second, null);
    }

    public ItemClickAction(int kind, Object first) {
        this(kind, first, null, null);
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
            case 1:
            case 3:
            case 4:
                return ((Function2) first).invoke(second, third);
            case 11:
                return ((Transform) first).transform("groups");
            case 12:
            case 13:
                return ((Transform) first).transform("collab");
            case 18:
                ((ja2) second).setValue(first);
                return UnitValue.INSTANCE;
            case 25:
                ((ja2) second).setValue(((RoomBotMember) first).id);
                ((ja2) third).setValue(null);
                return UnitValue.INSTANCE;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
