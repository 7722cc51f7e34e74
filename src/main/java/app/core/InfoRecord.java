/*
 * A record whose info TaskDispatcher2's default kind puts into its state (nothing builds that
 * kind yet).
 */
package app.core;

public final class InfoRecord {
    public final Object info;

    public InfoRecord(Object info) {
        this.info = info;
    }
}
