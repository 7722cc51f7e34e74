/*
 * Composable callback that captures the arguments of an assistant-message call. When the runtime
 * invokes it with a Composer and an Integer, it replays those arguments into
 * AppHelpers.AssistantMessage.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class DeferredInvoker implements Function2 {
  public final CommandManager context;

  public final DesktopsState spec;

  public final long timeout;

  public final DeviceInfo request;

  public final Entry response;

  public final Supplier2 onSuccess;

  public final ob1 onError;

  public final int flags;

  public DeferredInvoker(CommandManager commandManager, DesktopsState desktopsState, long timeout, DeviceInfo request, Entry response, Supplier2 onSuccess, ob1 onError, int flags) {
    this.context = commandManager;
    this.spec = desktopsState;
    this.timeout = timeout;
    this.request = request;
    this.response = response;
    this.onSuccess = onSuccess;
    this.onError = onError;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    Composer composer = (Composer) object;
    ((Integer) object2).getClass();
    // The incoming Integer is only null-checked. The flags passed on come from the captured flags
    // with bit 0 forced on, passed through Bits.updateFlags.
    AppHelpers.assistantMessage(this.context, this.spec, this.timeout, this.request, this.response, (db1) this.onSuccess, this.onError, (gf0) composer, Bits.updateFlags(this.flags | 1));
    return UnitValue.INSTANCE;
  }
}
