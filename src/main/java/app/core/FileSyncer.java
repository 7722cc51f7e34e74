/*
 * Flushes a written file, or the directory that holds it, to disk, as the task store does after
 * each commit.
 */
package app.core;

import java.io.File;

public final class FileSyncer implements Transform {
    @Override
    public final Object transform(Object file) {
        try {
            EncryptedCredentialStore.fsyncFile((File) file);
        } catch (Exception e) {
            throw new IllegalStateException("Could not sync " + file, e);
        }
        return null;
    }
}
