/*
 * Fetches the plan assets once the screen resumes; the shared holder keeps the result so the
 * fetch runs only once.
 */
package app.core;

public final class SyncObserver implements InitCallback {
    public final OwnerScope syncScope;
    public final ObjectHolder fetched;
    public final Transform fetcher;

    public SyncObserver(OwnerScope syncScope, ObjectHolder fetched, Transform fetcher) {
        this.syncScope = syncScope;
        this.fetched = fetched;
        this.fetcher = fetcher;
    }

    @Override
    public final void onInitialized(LifecycleHost owner) {
        if (fetched.value == null) {
            fetched.value = fetcher.transform(syncScope);
        }
    }
}
