/*
 * Where and how a TaskStore keeps its file: the file (storePath, also the path the syncer flushes
 * as syncPath) inside its directory, the source of the AES key (a supplier), the associated data
 * every encryption is bound to, and the syncer that flushes a file or directory to disk. write
 * encrypts the store's bytes with a fresh nonce and replaces the file atomically, in the layout
 * TaskStore.readSnapshot reads: the 12-byte nonce, then the ciphertext with its 16-byte tag.
 */
package app.core;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.Key;
import javax.crypto.Cipher;

public final class TaskStoreConfig {
    public Path directory;
    public Path storePath;
    public Path syncPath;
    public Object keySource;
    public byte[] associatedData;
    public Object syncer;

    public final void write(byte[] bytes) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, (Key) ((Supplier2) keySource).get());
        cipher.updateAAD(associatedData);
        byte[] sealed = cipher.doFinal(bytes);
        byte[] nonce = cipher.getIV();
        byte[] file = new byte[nonce.length + sealed.length];
        System.arraycopy(nonce, 0, file, 0, nonce.length);
        System.arraycopy(sealed, 0, file, nonce.length, sealed.length);
        Files.createDirectories(storePath.getParent());
        Path temp = storePath.resolveSibling(storePath.getFileName() + ".tmp");
        Files.write(temp, file);
        Files.move(temp, storePath, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
