/*
 * One named area of an EncryptedCredentialStore: every key is stored under the prefix, encrypted
 * like the store's other records, as UTF-8 text.
 */
package app.core;

import java.nio.charset.StandardCharsets;

public final class PrefixedStore {
    public final EncryptedCredentialStore store;
    public final String prefix;

    public PrefixedStore(EncryptedCredentialStore store, String prefix) {
        this.store = store;
        this.prefix = prefix;
    }

    public final String read(String key) {
        byte[] bytes = store.readEncrypted(prefix + key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** A null value deletes the record. */
    public final void write(String key, String value) {
        store.writeEncrypted(prefix + key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }
}
