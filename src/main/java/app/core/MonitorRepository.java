/*
 * The bot owner's monitors, kept in the local store under "torderel.bot.monitors.v1" (prefs, also
 * read as storage): whose they are (ownerId), the monitors, the entries they found and the ids of
 * the entries already seen. The owner's data sync loads them under this object's lock.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public final class MonitorRepository {
    public final Object prefs;
    public final Object storage;
    public String ownerId;
    public List monitors = Collections.emptyList();
    public List entries = Collections.emptyList();
    public LinkedHashSet seenIds = new LinkedHashSet();

    public MonitorRepository(LogStore prefs) {
        this.prefs = prefs;
        this.storage = prefs;
    }
}
