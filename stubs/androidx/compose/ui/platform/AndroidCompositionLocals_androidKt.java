/*
 * Stand-in for Compose UI's AndroidCompositionLocals: the Android locals under the names screens
 * read them by (a configuration, b context, c resources, d image vector cache, e resource id
 * cache, f view), and the call that provides them around a composition's content.
 */
package androidx.compose.ui.platform;

import app.core.AndroidLocals;
import app.core.Composer;
import app.core.SlotFlow;
import app.core.ViewConfig;

public final class AndroidCompositionLocals_androidKt {
    private AndroidCompositionLocals_androidKt() {
    }

    public static final SlotFlow LocalConfiguration = AndroidLocals.LocalConfiguration;
    public static final SlotFlow LocalContext = AndroidLocals.LocalContext;
    public static final SlotFlow LocalResources = AndroidLocals.LocalResources;
    public static final SlotFlow LocalView = AndroidLocals.LocalView;
    public static final SlotFlow a = LocalConfiguration;
    public static final SlotFlow b = LocalContext;
    public static final SlotFlow c = LocalResources;
    public static final SlotFlow f = LocalView;
    // The image vector and resource id caches, one for the process.
    public static final SlotFlow d = new SlotFlow(() -> app.core.pm1.SHARED, 1);
    public static final SlotFlow e = new SlotFlow(() -> app.core.qz2.SHARED, 1);

    public static SlotFlow getLocalConfiguration() {
        return LocalConfiguration;
    }

    public static SlotFlow getLocalContext() {
        return LocalContext;
    }

    public static void a(ViewConfig owner, Object content, Composer composer, int changed) {
        AndroidLocals.provide(owner, content, composer, changed);
    }
}
