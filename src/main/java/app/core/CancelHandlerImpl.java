/*
 * Cancel handler variants chosen by kind. Kind 0 targets a scheduled future, kind 1 a
 * user-supplied Transform, and any other value a Disposable.
 */
package app.core;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerImpl implements CancelHandler2 {
    public final int kind;
    public final Object target;

    public CancelHandlerImpl(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final String toString() {
        switch(kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) target) + "]";
            case 1:
                // Shows the Transform's simple class name together with this handler's identity
                // hash, not the target's own string.
                return "CancelHandler.UserSupplied[" + ((Transform) target).getClass().getSimpleName() + "@" + JsonFieldReader.identityHash(this) + "]";
            default:
                return "DisposeOnCancel[" + ((Disposable) target) + "]";
        }
    }
}
