/*
 * Thread factory whose kind selects one of five fixed thread names. Every thread it creates is a
 * daemon, so none of them keeps the JVM alive at exit.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    /**
     * Values 0 to 3 select specific names; any other value, including a negative one, falls to the
     * default name.
     */
    public final int kind;

    public NamedThreadFactory2(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                {
                    // The name is fixed, so threads from the same factory cannot be told apart by
                    // name alone.
                    Thread thread = new Thread(runnable, "acme-bot-web");
                    thread.setDaemon(true);
                    return thread;
                }
            case 1:
                {
                    Thread thread = new Thread(runnable, "acme-bot-web-watchdog");
                    thread.setDaemon(true);
                    return thread;
                }
            case 2:
                {
                    Thread thread = new Thread(runnable, "gateway-close");
                    thread.setDaemon(true);
                    return thread;
                }
            case 3:
                {
                    Thread thread = new Thread(runnable, "acme-service-http");
                    thread.setDaemon(true);
                    return thread;
                }
            default:
                {
                    Thread thread = new Thread(runnable, "acme-sse-watchdog");
                    thread.setDaemon(true);
                    return thread;
                }
        }
    }
}
