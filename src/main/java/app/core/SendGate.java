/*
 * Asked by HttpClient just before it connects and again before it writes the body: the request
 * may still go out only while its caller waits for the result and the request's own beforeSend
 * check allows it.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class SendGate implements Function0 {
    public final CancellableCall continuation;
    public final HttpRequest request;

    public SendGate(CancellableCall continuation, HttpRequest request) {
        this.continuation = continuation;
        this.request = request;
    }

    @Override
    public Object invoke() {
        return continuation.isActive() && request.isAllowed.invoke();
    }
}
