/*
 * Stands in for Compose's TextInputService: the platform input it starts sessions on and the
 * session currently open.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionHost {
    public final PlatformInput platform;
    public final AtomicReference current = new AtomicReference();

    public SessionHost(PlatformInput platform) {
        this.platform = platform;
    }
}
