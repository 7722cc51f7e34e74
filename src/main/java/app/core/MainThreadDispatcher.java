/*
 * Posts work to the main thread's handler.
 */
package app.core;

public final class MainThreadDispatcher {
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
}
