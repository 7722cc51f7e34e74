/*
 * The account records of an EncryptedCredentialStore; the store itself reads and writes them.
 */
package app.core;

public final class AccountStore {
    public final EncryptedCredentialStore store;

    public AccountStore(EncryptedCredentialStore store) {
        this.store = store;
    }
}
