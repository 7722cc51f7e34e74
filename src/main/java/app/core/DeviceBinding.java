/*
 * A device bound to an account, as the social API and the group code name it; the record itself is
 * DeviceRecord.
 */
package app.core;

public final class DeviceBinding extends DeviceRecord {
    public DeviceBinding(long boundAt, String deviceId, String signKey, String boxKey) {
        super(boundAt, deviceId, signKey, boxKey);
    }
}
