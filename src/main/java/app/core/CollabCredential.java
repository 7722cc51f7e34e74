/*
 * A device's collaboration credential: its id and its signing key.
 */
package app.core;

public final class CollabCredential {
    public final String deviceId;
    public final String signKey;

    public CollabCredential(String deviceId, String signKey) {
        this.deviceId = deviceId;
        this.signKey = signKey;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CollabCredential && ((CollabCredential) other).deviceId.equals(deviceId) && ((CollabCredential) other).signKey.equals(signKey);
    }

    @Override
    public int hashCode() {
        return deviceId.hashCode() * 31 + signKey.hashCode();
    }
}
