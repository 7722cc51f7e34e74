/*
 * Stands in for the block ActionTask2 kind 18 reads its media slot from (holder.state is a
 * StateSlot); nothing in the app builds one.
 */
package app.core;

public final class MediaBlock {
    public final Holder holder;

    public MediaBlock(Holder holder) {
        this.holder = holder;
    }

    public static final class Holder {
        public Object state;
    }
}
