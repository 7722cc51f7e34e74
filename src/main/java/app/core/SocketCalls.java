/*
 * Starts the privacy update's own socket exchange (ConnectionTask2 in its socket mode) on an IO
 * thread, the way HttpClient starts its connections, and gives the call's result or the
 * suspension marker.
 */
package app.core;

import java.net.Proxy;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SocketCalls {
    private SocketCalls() {
    }

    public static Object start(CoroutineScope scope, Continuation continuation, URI uri, HttpRequest request, SocialApiInterceptor owner, AtomicBoolean sent) {
        CancellableCall call = new CancellableCall(1, CoroutineUtils.intercepted(continuation));
        call.initCancellability();
        Socket socket = new Socket(Proxy.NO_PROXY);
        call.invokeOnCancellation(cause -> {
            try {
                socket.close();
            } catch (java.io.IOException ignored) {
                // a socket that fails to close is already unusable
            }
            return kotlin.Unit.INSTANCE;
        });
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, new ConnectionTask2(scope, call, socket, uri, request, owner, sent));
        return call.getResult();
    }
}
