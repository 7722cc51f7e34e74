/*
 * Stands in for okio's logger holder (Okio.logger) under the name the bundled build gave it.
 */
package app.core;

import java.util.logging.Logger;

public final class PlatformLog {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private PlatformLog() {
    }
}
