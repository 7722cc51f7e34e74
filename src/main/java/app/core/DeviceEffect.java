/*
 * Launched effect of the screen host keyed on this device's enrollment (the people store's binding
 * state) and the log buffer: the team channel is active only while the device is bound to the
 * account, which the host reads as connected for the team routes; unbound, they show the people
 * panel, where the device is enrolled.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class DeviceEffect implements Function2 {
    public final DeviceInfo2 device;
    public final MutableState logsState;
    public final Continuation continuation;
    public final int variant;

    public DeviceEffect(DeviceInfo2 device, MutableState logsState, Continuation continuation, int variant) {
        this.device = device;
        this.logsState = logsState;
        this.continuation = continuation;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LogBuffer logs = (LogBuffer) logsState.getValue();
        if (logs != null) {
            logs.setActive(device == DeviceInfo2.BOUND);
        }
        return UnitValue.INSTANCE;
    }
}
