/*
 * Stands in for a renamed piece of Kotlin's standard library: n is kotlin.io's closeFinally, which
 * closes a stream after a block and keeps the block's failure as the one thrown. t is Bouncy
 * Castle's FixedPointUtil.getCombSize (the comb size for a curve), by the same letter holder.
 */
package app.core;

import java.io.Closeable;
import kotlin.io.CloseableKt;

import org.bouncycastle.math.ec.FixedPointUtil;

public final class vp0 {
    private vp0() {
    }

    public static void n(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static int t(b11 curve) {
        return FixedPointUtil.getCombSize(curve.curve);
    }
}
