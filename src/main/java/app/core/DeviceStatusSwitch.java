/*
 * The device screen's switch table over DeviceInfo2: 1 limit reached, 2 key conflict, 3 waiting to
 * be linked, 4 revoked; 0 shows no status line.
 */
package app.core;

public final class DeviceStatusSwitch {
    public static final int[] $SwitchMap$o$uk2 = new int[DeviceInfo2.values().length];

    static {
        $SwitchMap$o$uk2[DeviceInfo2.LIMIT.ordinal()] = 1;
        $SwitchMap$o$uk2[DeviceInfo2.KEY_CONFLICT.ordinal()] = 2;
        $SwitchMap$o$uk2[DeviceInfo2.PENDING.ordinal()] = 3;
        $SwitchMap$o$uk2[DeviceInfo2.REVOKED.ordinal()] = 4;
    }

    private DeviceStatusSwitch() {
    }
}
