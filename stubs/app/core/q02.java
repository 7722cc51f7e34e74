/*
 * Three helpers under one letter name: P is Updater.set (see ComposeHelper.set), z a view's
 * parent and Q snapshotFlow.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

public final class q02 {
    private q02() {
    }

    public static void P(Object value, Composer composer, Object setter) {
        ComposeHelper.set(value, composer, setter);
    }

    public static kotlinx.coroutines.flow.Flow Q(kotlin.jvm.functions.Function0 block) {
        return androidx.compose.runtime.RuntimeKt.snapshotFlow(block);
    }

    public static ViewParent z(View view) {
        return view.getParent();
    }
}
