/*
 * This device's identity: its id (also read as value) and, where known, its Ed25519 signing and
 * X25519 agreement public keys in unpadded URL-safe base64. RANDOM is the random source that
 * device keys are drawn from.
 */
package app.core;

import java.security.SecureRandom;

public final class DeviceIdentity {
    public static final SecureRandom RANDOM = new SecureRandom();

    public final String deviceId;
    public final String value;
    public final String devicePublicKey;
    public final String x25519PublicKey;

    public DeviceIdentity(String deviceId) {
        this(deviceId, null, null);
    }

    public DeviceIdentity(String deviceId, String devicePublicKey, String x25519PublicKey) {
        this.deviceId = deviceId;
        this.value = deviceId;
        this.devicePublicKey = devicePublicKey;
        this.x25519PublicKey = x25519PublicKey;
    }
}
