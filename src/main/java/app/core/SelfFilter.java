/*
 * The clock the events of a group update are stamped with: the current time in milliseconds.
 */
package app.core;

public final class SelfFilter implements Supplier2 {
    public static final SelfFilter INSTANCE = new SelfFilter();

    @Override
    public Object invoke() {
        return System.currentTimeMillis();
    }
}
