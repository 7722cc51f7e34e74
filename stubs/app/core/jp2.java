/*
 * Stand-in for Compose foundation's prefetch scheduler under its shrunk name: a(request) takes a
 * prefetch request to run when the frame has time for it.
 */
package app.core;

public interface jp2 {
    void a(PrefetchRequest request);
}
