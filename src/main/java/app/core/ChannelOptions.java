/*
 * The clock a new group channel's events are stamped with: the current time in milliseconds.
 */
package app.core;

public final class ChannelOptions implements Supplier2 {
    public static final ChannelOptions INSTANCE = new ChannelOptions();

    @Override
    public Object invoke() {
        return System.currentTimeMillis();
    }
}
