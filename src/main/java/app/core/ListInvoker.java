/*
 * Places every stored item at offset 0, 0 in the Layout2 scope it receives and returns UnitValue.
 */
package app.core;

import java.util.ArrayList;

import app.core.pm2;

public final class ListInvoker implements Transform {
    public final int kind;
    public final ArrayList items;

    public ListInvoker(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object transform(Object p) {
        // kind 0 uses Layout2.place and any other kind uses placeRelative. Items go in list order,
        // and an empty list places nothing.
        switch (kind) {
            case 0: {
                Layout2 scope = (Layout2) p;
                int size = this.items.size();
                for (int i = 0; i < size; i++) {
                    Layout2.place(scope, (pm2) this.items.get(i), 0, 0);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Layout2 scope = (Layout2) p;
                int size2 = this.items.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    Layout2.placeRelative(scope, (pm2) this.items.get(i2), 0, 0);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
