/*
 * Stands in for a renamed piece of Kotlin's standard library: n is kotlin.io's closeFinally, which
 * closes a stream after a block and keeps the block's failure as the one thrown. t is Bouncy
 * Castle's FixedPointUtil.getCombSize (the comb size for a curve), by the same letter holder, and h
 * Compose material's Card.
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

    /** Compose material's Card(modifier, shape, colors, elevation, border, content) (h); see Cards.card. */
    public static void h(z72 modifier, Object shape, Object colors, Object elevation, Object border, Object content,
            Composer composer, int changed) {
        Cards.card(modifier, content, composer, changed, 0);
    }

    /** Attaches the composition's stack to an effect's failure (N); see JsonFieldReader.report. */
    public static void N(Throwable exception, TaskDispatchAction trace) {
        JsonFieldReader.report(exception, trace);
    }
}
