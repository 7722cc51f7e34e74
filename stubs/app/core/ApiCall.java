/*
 * Stand-in for OkHttp's RealCall as the bundled build renamed it: the call of an event source.
 * markStarted ends the call's full timeout once the stream is open (OkHttp's timeoutEarlyExit),
 * since an event stream is long-lived. execute runs the call on the calling thread.
 */
package app.core;

import okhttp3.Call;
import okio.AsyncTimeout;

public final class ApiCall {
    public final Call call;

    public ApiCall(Call call) {
        this.call = call;
    }

    public final okhttp3.Response execute() throws java.io.IOException {
        return call.execute();
    }

    public final void markStarted() {
        ((AsyncTimeout) call.timeout()).exit();
    }
}
