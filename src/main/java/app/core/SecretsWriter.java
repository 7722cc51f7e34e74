/*
 * Writes one sealed copy of a 32-byte key per device into a JSON object builder, under that
 * device's id. For each device entry, it draws a 32-byte salt and a 12-byte nonce from
 * randomSource. It derives a bootstrap key from counter, passphrase and the device id, then seals
 * the key to the device's decoded public key. The stored value is the box's canonical JSON text,
 * base64url-encoded.
 */
package app.core;

import java.util.Collection;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * For every device key, seals {@link #key} to that device and stores the encoded
 * box in the JSON object under the device id.
 */
public final class SecretsWriter implements CompletionHandler {
    public final String passphrase;
    public final Transform randomSource;
    public final EnvelopeState vault;
    public final byte[] key;
    public final long counter;

    public SecretsWriter(EnvelopeState envelopeState, Transform randomSource, byte[] key, String passphrase, long counter) {
        this.vault = envelopeState;
        this.randomSource = randomSource;
        this.key = key;
        this.passphrase = passphrase;
        this.counter = counter;
    }

    @Override
    public final Object transform(Object obj) {
        JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
        for (DeviceKeys deviceKeys : (Collection<DeviceKeys>) this.vault.deviceKeys.values()) {
            Integer saltLength = 32;
            Transform source = this.randomSource;
            // A new salt and nonce are drawn for every device.
            byte[] salt = (byte[]) source.transform(saltLength);
            byte[] nonce = (byte[]) source.transform(12);
            String deviceId = deviceKeys.deviceId;
            // With no device keys the loop body never runs, so the length is never checked.
            // Otherwise a key that is not 32 bytes ends the call with null after Checks.check.
            if (this.key.length != 32) {
                Checks.check("Failed requirement.");
                return null;
            }
            TeamKeyCodec teamKeyCodec = TeamKeyCodec.INSTANCE;
            SealedBox sealedBox = teamKeyCodec.sealHandshake(TeamKeyCodec.base64UrlDecode(deviceKeys.boxKey), salt, nonce, this.key, TeamKeyCodec.createBootstrapKey(this.counter, this.passphrase, deviceId));
            TeamProtocol teamProtocol = TeamProtocol.INSTANCE;
            JsonBuilders.put(jsonObjectBuilder, deviceId, TeamKeyCodec.base64UrlEncode(StringUtils.toBytes(teamKeyCodec.canonicalText(TeamProtocol.sealedBoxToJson(sealedBox)))));
        }
        return UnitValue.INSTANCE;
    }
}
