/*
 * A value sealed to one device: the sender's ephemeral X25519 public key, the AES-GCM nonce and the
 * ciphertext with its tag, each as unpadded base64url text (JSON fields epk, nonce and ct).
 */
package app.core;

import java.util.Objects;

public final class SealedBox {
    public final String epk;
    public final String ephemeralKey;
    public final String nonce;
    public final String ciphertext;
    public final String ct;

    public SealedBox(String epk, String nonce, String ciphertext) {
        this.epk = epk;
        this.ephemeralKey = epk;
        this.nonce = nonce;
        this.ciphertext = ciphertext;
        this.ct = ciphertext;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SealedBox)) {
            return false;
        }
        SealedBox box = (SealedBox) other;
        return epk.equals(box.epk) && nonce.equals(box.nonce) && ciphertext.equals(box.ciphertext);
    }

    @Override
    public int hashCode() {
        return Objects.hash(epk, nonce, ciphertext);
    }
}
