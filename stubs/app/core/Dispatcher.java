/*
 * Stand-in for the executor that Compose's Android text input service runs its queued commands
 * on: each runs on the next frame of the given Choreographer.
 */
package app.core;

import android.view.Choreographer;
import java.util.concurrent.Executor;

public final class Dispatcher implements Executor {
    public final Choreographer choreographer;

    public Dispatcher(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public void execute(Runnable command) {
        choreographer.postFrameCallback(frameTimeNanos -> command.run());
    }
}
