/*
 * The Feed (back-press dispatcher owner) that the composition provides; current falls back to the
 * activity found through the context, as the root does before it provides it again under a
 * localized context.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

public final class FeedLocals {
    public static final SlotFlow local = new SlotFlow(() -> null, 1);

    private FeedLocals() {
    }

    public static Feed current(Composer composer) {
        Feed provided = (Feed) composer.consume(local);
        if (provided != null) {
            return provided;
        }
        Context context = (Context) composer.consume(AndroidLocals.LocalContext);
        while (context != null) {
            if (context instanceof Feed) {
                return (Feed) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
