/*
 * Thread factory that gives every new thread the same fixed name and daemon flag, and returns each
 * thread unstarted.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.threadName = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, this.threadName);
        // Daemon threads do not keep the JVM alive; with daemon false, the process waits for these
        // threads to end.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
