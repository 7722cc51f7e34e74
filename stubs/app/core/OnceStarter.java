/*
 * What DispatchTask 3 starts: a block run on the first execution only (started), however often
 * the runnable is posted.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;

public final class OnceStarter {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Function0 starter;

    public OnceStarter(Function0 starter) {
        this.starter = starter;
    }
}
