/*
 * Stands in for OkHttp's internal Task as the HTTP/2 connection's stream tasks extend it: a named
 * task whose run step returns the delay before it runs again, or -1 when done. The subclasses name
 * that step run, skipData or closeStream; each name hands on to the next, so the one a subclass
 * overrides is what runOnce runs.
 */
package app.core;

public abstract class StreamTask {
    public final String name;
    public final boolean cancelable;

    public StreamTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public final long runOnce() {
        return run();
    }

    public long run() {
        return skipData();
    }

    public long skipData() {
        return closeStream();
    }

    public long closeStream() {
        return -1L;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
