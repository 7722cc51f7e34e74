/*
 * A Robolectric shadow of the host's Linux calls: Robolectric's Linux opens files only, so the
 * credential store's fsync of a directory gets an empty descriptor here (its fsync and close are
 * no-ops on the host). robolectric.properties names it for every run.
 */
package app.core;

import java.io.File;
import java.io.FileDescriptor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class DirectoryFsyncLinux extends ShadowLinux {
    @Implementation
    @Override
    protected FileDescriptor open(String path, int flags, int mode) throws android.system.ErrnoException {
        return new File(path).isDirectory() ? new FileDescriptor() : super.open(path, flags, mode);
    }
}
