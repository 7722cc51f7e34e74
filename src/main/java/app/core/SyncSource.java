/*
 * The content MainActivity sets on its ComposeView: the app's root UI over the sync manager,
 * composed in the locale the user picked.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncSource implements Function2 {
    public final SyncManager syncManager;
    public final int variant;

    public SyncSource(SyncManager syncManager, int variant, byte unused) {
        this.syncManager = syncManager;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Skipped when nothing it reads changed since the last pass.
        if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
            AppContent.provideLocale(syncManager, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
