/*
 * Completes the AtomicFile writes of the encrypted credential store: finishWrite commits the new
 * file in place of the old one. The kind and flag are kept as the store gives them.
 */
package app.core;

import android.util.AtomicFile;
import java.io.FileOutputStream;

public final class FileLock2 {
    public final int kind;
    public final byte flag;

    public FileLock2(int kind, byte flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public final void finishWrite(AtomicFile file, FileOutputStream out) {
        file.finishWrite(out);
    }
}
