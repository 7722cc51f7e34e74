/*
 * The public keys of one team device: its id, its Ed25519 signing key and its X25519 box key, each
 * as unpadded base64url text. Callers read the keys under several names, so each is kept under
 * all of them.
 */
package app.core;

import java.util.Objects;

public final class DeviceKeys {
    public final String deviceId;
    public final String id;
    public final String signKey;
    public final String publicKey;
    public final String devicePublicKey;
    public final String signingKey;
    public final String primaryKey;
    public final String boxKey;
    public final String x25519PublicKey;
    public final String secondaryKey;
    public final String identityKey;
    public final String agreementKey;

    public DeviceKeys(String deviceId, String signKey, String boxKey) {
        this.deviceId = deviceId;
        this.id = deviceId;
        this.signKey = signKey;
        this.publicKey = signKey;
        this.devicePublicKey = signKey;
        this.signingKey = signKey;
        this.primaryKey = signKey;
        this.boxKey = boxKey;
        this.x25519PublicKey = boxKey;
        this.secondaryKey = boxKey;
        this.identityKey = signKey;
        this.agreementKey = boxKey;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeviceKeys)) {
            return false;
        }
        DeviceKeys keys = (DeviceKeys) other;
        return deviceId.equals(keys.deviceId) && signKey.equals(keys.signKey) && boxKey.equals(keys.boxKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceId, signKey, boxKey);
    }

    @Override
    public String toString() {
        return "DeviceKeys(deviceId=" + deviceId + ", signKey=" + signKey + ", boxKey=" + boxKey + ")";
    }
}
