/*
 * A device row's revoke button: marks the device as the one the account screen acts on (its id
 * in the action holder, which the screen's close handler clears again). kind tells the row that
 * built it.
 */
package app.core;

public final class DeviceRemoveAction implements Supplier2 {
    public final int kind;
    public final AccountInfo device;
    public final MutableState actionId;

    public DeviceRemoveAction(int kind, AccountInfo device, MutableState actionId) {
        this.kind = kind;
        this.device = device;
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        actionId.setValue(device.deviceId);
        return UnitValue.INSTANCE;
    }
}
