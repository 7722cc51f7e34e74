/*
 * Launched effect of the screen host keyed on the device's kind and the log buffer: the buffer is
 * reset whenever the device changes, so logs of one device never show under another.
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
            logs.reset();
        }
        return UnitValue.INSTANCE;
    }
}
