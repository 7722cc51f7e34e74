/*
 * One item of the proactive feed: its id, source, title, summary, body with citations and
 * creation time; a desktop's item also names the device, and an item that can open a chat carries
 * the chat's key (sourceKey) and the name it opens under (message). seen and detail are kept as
 * given.
 */
package app.core;

import java.util.List;

public final class FeedItem {
    public final String id;
    public final FeedSource source;
    public final String title;
    public final String summary;
    public final String body;
    public final List citations;
    public final long createdAt;
    public final String deviceName;
    public final String sourceKey;
    public final String message;
    public final boolean seen;
    public final Object detail;

    public FeedItem(String id, FeedSource source, String title, String summary, String body, List citations, long createdAt,
            String deviceName, String sourceKey, String message, boolean seen, Object detail) {
        this.id = id;
        this.source = source;
        this.title = title;
        this.summary = summary;
        this.body = body;
        this.citations = citations;
        this.createdAt = createdAt;
        this.deviceName = deviceName;
        this.sourceKey = sourceKey;
        this.message = message;
        this.seen = seen;
        this.detail = detail;
    }

    // Bits 128 to 2048 of mask leave the device, chat key, name, seen flag and detail unset.
    public FeedItem(String id, FeedSource source, String title, String summary, String body, List citations, long createdAt,
            String deviceName, String sourceKey, String message, boolean seen, Object detail, int mask) {
        this(id, source, title, summary, body, citations, createdAt,
                (mask & 128) != 0 ? null : deviceName, (mask & 256) != 0 ? null : sourceKey,
                (mask & 512) != 0 ? null : message, (mask & 1024) == 0 && seen, (mask & 2048) != 0 ? null : detail);
    }
}
