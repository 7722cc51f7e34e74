/*
 * One device bound to an account: when it was bound, its id, its signing public key and its X25519
 * public key. Callers read the fields under several names, so each is kept under all of them;
 * DeviceBinding is the same record under the name the social API uses.
 */
package app.core;

import java.util.Objects;

public class DeviceRecord {
    public final long boundAt;
    public final String deviceId;
    public final String id;
    public final String signKey;
    public final String devicePublicKey;
    public final String signingKey;
    public final String boxKey;
    public final String x25519PublicKey;
    public final String agreementKey;

    public DeviceRecord(long boundAt, String deviceId, String signKey, String boxKey) {
        this.boundAt = boundAt;
        this.deviceId = deviceId;
        this.id = deviceId;
        this.signKey = signKey;
        this.devicePublicKey = signKey;
        this.signingKey = signKey;
        this.boxKey = boxKey;
        this.x25519PublicKey = boxKey;
        this.agreementKey = boxKey;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeviceRecord)) {
            return false;
        }
        DeviceRecord record = (DeviceRecord) other;
        return boundAt == record.boundAt && deviceId.equals(record.deviceId) && signKey.equals(record.signKey) && boxKey.equals(record.boxKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(boundAt, deviceId, signKey, boxKey);
    }
}
