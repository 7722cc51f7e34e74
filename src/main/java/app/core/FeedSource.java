/*
 * Where a proactive feed item came from: a monitor run on this device, or a desktop that raised it.
 */
package app.core;

public enum FeedSource {
    LOCAL_MONITOR,
    DESKTOP_PROACTIVE
}
