/*
 * Two zero-argument actions on a stream session, chosen by kind. Kind 0 passes EmptyDefault to the
 * session's timer sink when one is set and returns Unit. Any other kind returns whether the
 * session is not ready.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.SendChannel;

public final class ThunkSupplier implements Function0 {
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AbstractStreamSession reconnect = this.owner;
                SendChannel sink = reconnect.timer;
                if (sink != null) {
                    sink.offer(EmptyDefault.INSTANCE);
                }
                return UnitValue.INSTANCE;
            default:
                AbstractStreamSession roomPager = this.owner;
                return !roomPager.isReady();
        }
    }

    public final AbstractStreamSession owner;

    public final int kind;

    public ThunkSupplier(AbstractStreamSession owner, int n) {
        this.kind = n;
        this.owner = owner;
    }
}
