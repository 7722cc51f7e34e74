/*
 * String resources read in a composition, from the Resources of its LocalResources (the same
 * lookup as ChatUtils.getStringResource), plain or formatted with arguments.
 */
package app.core;

import android.content.res.Resources;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class StringResources {
    private StringResources() {
    }

    public static String get(int id, Composer composer) {
        return ((Resources) composer.consume(AndroidCompositionLocals_androidKt.LocalResources)).getString(id);
    }

    public static String stringResource(int id, Composer composer) {
        return get(id, composer);
    }

    public static String format(int id, Object[] args, Composer composer) {
        return ((Resources) composer.consume(AndroidCompositionLocals_androidKt.LocalResources)).getString(id, args);
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return format(id, args, composer);
    }
}
