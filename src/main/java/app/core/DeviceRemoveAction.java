/*
 * A device row's revoke button: marks the device as the one the account screen acts on (in the
 * action holder, which the revoke confirm reads and clears, as does the screen's close handler).
 * kind tells the row that built it.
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
        actionId.setValue(device);
        return UnitValue.INSTANCE;
    }
}
