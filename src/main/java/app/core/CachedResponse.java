/*
 * The challenges this device has issued and not yet seen redeemed, by the state of the operation
 * they were issued for (SessionTokenService.redeemSession consumes them under this object's lock).
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CachedResponse {
    public final Map pending = new LinkedHashMap();

    // Drops the challenges whose time ran out at now or before.
    public final synchronized void evictExpired(long now) {
        Iterator iterator = pending.values().iterator();
        while (iterator.hasNext()) {
            if (((PendingChallenge) iterator.next()).expiresAt <= now) {
                iterator.remove();
            }
        }
    }
}
