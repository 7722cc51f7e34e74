/*
 * The remote desktops' server as CommandManager reaches it, each call in continuation-passing
 * form: it returns its result, or the suspended marker and resumes the continuation later.
 * DelegatingRepository runs every call of another DataSource on one context. clearAll answers the
 * whole DeviceListResult, fetchByKey one device (a DeviceRefresh), getByKey the RemoteCommand of a
 * command id (null when the server no longer has it), and updateByKey posts a command snapshot to
 * a device and answers the RemoteCommand the server made of it.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface DataSource {
    Object emitAll(RemoteTransfer transfer, Continuation continuation);

    Object collectWithKey(String key, AssistantService service, Continuation3 continuation);

    Object fetchByKey(String key, Continuation<? super DeviceRefresh> continuation);

    Object clearAll(Continuation<? super DeviceListResult> continuation);

    Object removeByKey(String key, Continuation3 continuation);

    Object getByKey(String key, Continuation<? super RemoteCommand> continuation);

    Object updateByKey(String key, CommandSnapshot snapshot, Continuation<? super RemoteCommand> continuation);
}
