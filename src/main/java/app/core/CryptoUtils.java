/*
 * The envelope codec's name for TeamKeyCodec: canonical JSON text, base64url, Ed25519 checks and
 * AES-GCM, each handed on to TeamKeyCodec.
 */
package app.core;

import kotlinx.serialization.json.JsonElement;

public final class CryptoUtils {
    public static final CryptoUtils INSTANCE = new CryptoUtils();

    public final String canonicalize(JsonElement element) {
        return TeamKeyCodec.INSTANCE.canonicalText(element);
    }

    public static byte[] decodeBase64Url(String encoded) {
        return TeamKeyCodec.base64UrlDecode(encoded);
    }

    public static boolean verify(byte[] publicKey, byte[] message, byte[] signature) {
        return TeamKeyCodec.verifySignature(publicKey, message, signature);
    }

    public static byte[] crypt(int mode, byte[] key, byte[] nonce, byte[] aad, byte[] input) {
        return TeamKeyCodec.aesGcmCrypt(mode, key, nonce, aad, input);
    }
}
