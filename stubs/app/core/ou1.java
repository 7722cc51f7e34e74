/*
 * Stand-in for Compose foundation's prefetch executor under its shrunk name: M is the scheduler
 * (a jp2) that the lazy layout's prefetch requests go to.
 */
package app.core;

public final class ou1 {
    public final Object M;

    public ou1(jp2 scheduler) {
        this.M = scheduler;
    }
}
