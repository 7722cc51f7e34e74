/*
 * The remote desktops' server as the app's repositories call it, each call in continuation-passing
 * form: it returns its result, or the suspended marker and resumes the continuation later.
 * DelegatingRepository runs every call of another DataSource on one context.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface DataSource {
    Object emitAll(RemoteTransfer transfer, Continuation continuation);

    Object collectWithKey(String key, AssistantService service, Continuation3 continuation);

    Object fetchByKey(String key, SuspendLambda continuation);

    Object clearAll(Continuation3 continuation);

    Object removeByKey(String key, Continuation3 continuation);

    Object getByKey(String key, Continuation3 continuation);

    Object updateByKey(String key, CommandSnapshot snapshot, SuspendLambda continuation);
}
