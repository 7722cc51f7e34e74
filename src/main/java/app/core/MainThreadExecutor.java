/*
 * Executor that dispatches by mode. Mode 0 wraps each task and hands it to an inner Executor, mode
 * 1 posts to a Handler, and any other mode posts to a MainHandler. The no-argument constructor
 * uses mode 2 with a main-looper MainHandler.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
  public final Object handler;
  public final int mode;

  public MainThreadExecutor() {
    this.mode = 2;

    /* Posts tasks to the main thread. */
    MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
    Looper.getMainLooper();
    handler = mainHandler;
  }

  @Override
  public final void execute(Runnable cmd) {
    if (mode == 0) {
      Executor inner = (Executor) handler;
      inner.execute(new RunnableWrapper(cmd, 0));
      return;
    }

    if (mode == 1) {
      Handler handler2 = (Handler) handler;
      handler2.post(cmd);
      return;
    }
    MainHandler mainHandler = (MainHandler) handler;
    mainHandler.post(cmd);
  }

  /**
   * The handler object must match the mode (an Executor for 0, a Handler for 1), otherwise execute
   * throws ClassCastException.
   */
  public MainThreadExecutor(int mode, Object handler) {
    this.mode = mode;
    this.handler = handler;
  }
}
