/*
 * A provider of saved state: its target writes what it keeps into the bundle it is handed
 * (RequestHook 2 gives it an empty one and keeps it only if something was written).
 */
package app.core;

import android.os.Bundle;

public final class BundleWriter {
    public final Target target;

    public BundleWriter(Target target) {
        this.target = target;
    }

    public interface Target {
        void write(Bundle bundle);
    }
}
