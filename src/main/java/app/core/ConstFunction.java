/*
 * Makes the id of a new team event or channel, a random UUID, for both kinds that callers create
 * (14 for a new group, 16 for a group update).
 */
package app.core;

import java.util.UUID;

public final class ConstFunction implements Supplier2 {
    public final int kind;

    public ConstFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return UUID.randomUUID().toString();
    }
}
