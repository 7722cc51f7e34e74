/*
 * An abstract Runnable holding a mutable time and flag for subclasses.
 */
package app.core;

public abstract class TimedRunnable implements Runnable {
    public long time;
    public boolean flag;

    public TimedRunnable(long time, boolean value) {
        this.time = time;
        this.flag = value;
    }
}
