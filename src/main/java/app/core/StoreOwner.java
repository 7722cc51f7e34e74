/*
 * Owns a job store and a pending value; CleanupTask kind 8 cancels the job and clears both.
 */
package app.core;

public final class StoreOwner {
    public final Holder holder = new Holder();
    public Object pending;

    public static final class Holder {
        public JobStore store;
    }
}
