/*
 * What TeamKeyCodec derives one sealing key from: the domain text that is the HKDF-style info
 * (token), the input object whose canonical text keys the extract step (origin), and the header
 * object whose canonical text is the AES-GCM associated data (user).
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class KeyDerivation {
    public final String token;
    public final JsonObject origin;
    public final JsonObject user;

    public KeyDerivation(String token, JsonObject origin, JsonObject user) {
        this.token = token;
        this.origin = origin;
        this.user = user;
    }
}
