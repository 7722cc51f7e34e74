/*
 * The details of one of the account's devices in the people screen's devices tab: its id over
 * its signing key.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class DeviceRowContent implements Function2 {
    private final DeviceRecord device;

    // kind 4 is the only one its caller makes.
    public DeviceRowContent(int kind, DeviceRecord device) {
        this.device = device;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        PeopleScreen.personRow(device.id, device.signKey, (Composer) composer, 0);
        return UnitValue.INSTANCE;
    }
}
