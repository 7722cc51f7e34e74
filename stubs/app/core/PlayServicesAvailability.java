/*
 * Stand-in for Play services' availability check (GoogleApiAvailabilityLight). No Play services
 * host is installed here, so every check answers SERVICE_MISSING (1).
 */
package app.core;

import android.content.Context;

public final class PlayServicesAvailability {
    public static final int SERVICE_MISSING = 1;
    public static final Object LOCK = new Object();
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    private PlayServicesAvailability() {
    }

    public int isAvailable(Context context, int minVersion) {
        return SERVICE_MISSING;
    }
}
