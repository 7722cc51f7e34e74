/*
 * Cancels an OkHttp call when the coroutine waiting for it is cancelled.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;

public final class CallCanceller implements Function1<Throwable, Unit> {
    public final Call call;
    public final int kind;

    public CallCanceller(Call call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        call.cancel();
        return Unit.INSTANCE;
    }
}
