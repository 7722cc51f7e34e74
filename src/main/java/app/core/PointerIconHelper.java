/*
 * Applies a requested pointer icon to an Android view, resolving it to a system icon before it is
 * set.
 */
package app.core;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconHelper {
                        public static final PointerIconHelper INSTANCE = new PointerIconHelper();

                    public final void setPointerIcon(View view, PointerIconType pointerIcon) {
                                Context context = view.getContext();
                                    // Icon types that are not SystemPointerIcon fall back to
                                    // system icon type 1000.
                                    PointerIcon systemIcon = pointerIcon instanceof SystemPointerIcon ? PointerIcon.getSystemIcon(context, ((SystemPointerIcon) pointerIcon).type) : PointerIcon.getSystemIcon(context, 1000);
            // The icon is set only when it differs, which avoids repeated updates when the same
            // icon is requested again.
            if (!Equality.equal(view.getPointerIcon(), systemIcon)) {
                view.setPointerIcon(systemIcon);
            }
        }
}
