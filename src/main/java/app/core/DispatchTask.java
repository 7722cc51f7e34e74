/*
 * Runnable whose kind selects one of several deferred actions on target. The actions are:
 * replaying a hover event, closing a socket, draining a task queue, starting an event stream once,
 * dispatching a ResultCallback, delivering a connection error, force-releasing a wake lock,
 * failing a pending RPC and closing a held resource. Each constructor fixes kind, and with it the
 * type target must have. run casts target according to kind, so a mismatched pair throws
 * ClassCastException.
 */
package app.core;

import android.util.Log;
import android.view.MotionEvent;

import java.io.IOException;
import java.net.Socket;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(BaseDialogHelper baseDialogHelper, DialogInfo dialogInfo) {
        this.kind = 7;
        Objects.requireNonNull(baseDialogHelper);
        this.target = dialogInfo;
    }

    @Override
    public final void run() {
        MotionEvent motionEvent;
        int actionMasked;
        switch (this.kind) {
            case 0:
                // Removing this runnable from the view's callbacks first cancels any other pending
                // posting of it before the event is replayed.
                ViewConfig viewConfig = (ViewConfig) this.target;
                viewConfig.removeCallbacks(this);
                motionEvent = viewConfig.pendingEvent;
                if (motionEvent != null) {
                    boolean z = motionEvent.getToolType(0) == 3;
                    actionMasked = motionEvent.getActionMasked();
                    // An up event ends the replay, and for tool type 3 (mouse) so does a hover
                    // exit. Otherwise the event is replayed as hover move if it was hover move (7)
                    // or hover enter (9), and as move (2) for anything else.
                    if (!z ? actionMasked == 1 : (actionMasked == 10 || actionMasked == 1)) {
                        return;
                    }
                    if (actionMasked != 7) {
                        actionMasked = actionMasked == 9 ? 7 : 2;
                    }
                    viewConfig.dispatchHover(motionEvent, actionMasked, viewConfig.lastSource, false);
                    return;
                }
                return;
            case 1:
                Socket socket = (Socket) this.target;
                try {
                    // Any failure while closing is swallowed.
                    socket.close();
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 2:
                while (true) {
                    TaskLoop taskQueue = (TaskLoop) this.target;
                    ScheduledTask task;
                    // Only the poll holds the queue lock; the task runs outside it, so other
                    // threads can enqueue in the meantime.
                    synchronized (taskQueue) {
                        task = taskQueue.poll();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskContext taskContext = task.context;
                    TaskLoop runner = (TaskLoop) this.target;
                    // Start and finish timing lines are logged only when the queue logger allows
                    // FINE; otherwise startNanos stays -1 and is never read.
                    boolean loggable = TaskLoop.logger.isLoggable(Level.FINE);
                    long startNanos;
                    if (loggable) {
                        startNanos = System.nanoTime();
                        Bits.log(task, taskContext, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        runner.execute(task);
                    } catch (Throwable e) {
                        try {
                            // Hand the loop to a fresh thread before the failure propagates.
                            ((ThreadPoolExecutor) runner.backend.executor).execute(this);
                            throw e;
                        } catch (Throwable failure) {
                            // Either the original error or a failure to resubmit arrives here. It
                            // is logged with the elapsed time and then propagates, ending this
                            // thread's loop.
                            if (loggable) {
                                Bits.log(task, taskContext, "failed a run in ".concat(Bits.formatDuration(System.nanoTime() - startNanos)));
                            }
                            throw failure;
                        }
                    }
                    if (loggable) {
                        Bits.log(task, taskContext, "finished run in ".concat(Bits.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 3:
                OnceStarter eventStream = (OnceStarter) this.target;
                // compareAndSet lets the starter run only on the first execution, even if this
                // runnable is posted several times.
                if (eventStream.started.compareAndSet(false, true)) {
                    eventStream.starter.invoke();
                    return;
                }
                return;
            case 4:
                ((ApiCallRunner) this.target).dispatch();
                return;
            case 5:
                RunnerRef fetcher = (RunnerRef) this.target;
                com.google.android.gms.common.internal.a client = ((ApiCallRunner) fetcher.value).logger;
                client.c(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 6:
                // Delivers a new ConnectionError built with 4 and two nulls to the holder's
                // callback.
                ConnectionStatus connectionError = new ConnectionStatus(4);
                ((ConnectionHolder) this.target).callback.deliver(connectionError);
                return;
            case 7:
                throw null;
            case 8:
                m54 timedWakeLock = (m54) this.target;
                // All checks run under the wake lock's own lock object, so they cannot interleave
                // with other code that synchronizes on it.
                synchronized (timedWakeLock.lock) {
                    if (timedWakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(timedWakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        timedWakeLock.release();
                        // If the lock is still held after one release, state is set to 1 and
                        // finish is called.
                        if (timedWakeLock.isHeld()) {
                            timedWakeLock.state = 1;
                            timedWakeLock.finish();
                        }
                    }
                }
                return;
            case 9:
                IOException iOException = new IOException("TIMEOUT");
                // The warning is logged only when fail returns true for the TIMEOUT error.
                if (((ResultSink) this.target).fail(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            default:
                SocketHolder socketHolder = (SocketHolder) this.target;
                // The disposable is closed while the holder's lock is held.
                synchronized (socketHolder.lock) {
                    ((Closeable2) socketHolder.disposable).close();
                }
                return;
        }
    }

    /**
     * With kind 1, run closes the given socket.
     */
    public DispatchTask(ConnectionManager connectionManager, Socket socket) {
        this.kind = 1;
        this.target = socket;
    }

    /**
     * General form: the caller must pair kind with a target of the matching type, because run
     * casts target by kind.
     */
    public DispatchTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * With kind 6, run delivers a connection error to this holder's callback; a null holder is
     * rejected immediately.
     */
    public DispatchTask(ConnectionHolder connectionHolder) {
        this.kind = 6;
        Objects.requireNonNull(connectionHolder);
        this.target = connectionHolder;
    }
}
