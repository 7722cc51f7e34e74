/*
 * The Navigator (activity result registry owner) that the composition provides; current falls
 * back to the activity found through the context.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

public final class NavigatorLocals {
    public static final SlotFlow local = new SlotFlow(() -> null, 1);

    private NavigatorLocals() {
    }

    public static Navigator current(Composer composer) {
        Navigator provided = (Navigator) composer.consume(local);
        if (provided != null) {
            return provided;
        }
        Context context = (Context) composer.consume(AndroidLocals.LocalContext);
        while (context != null) {
            if (context instanceof Navigator) {
                return (Navigator) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
