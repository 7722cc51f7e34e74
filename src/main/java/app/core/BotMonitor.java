/*
 * Immutable record of a monitor that runs a query for a persona every intervalMinutes, with an
 * enabled flag and the time of its last run. Instances never change. copy builds a new instance in
 * which only enabled and lastRunAt may differ. equals, hashCode and toString cover all seven
 * fields, so two monitors match only when every field matches.
 */
package app.core;

public final class BotMonitor {
    public final String id;

    public final String title;

    public final String query;

    public final String personaId;

    public final int intervalMinutes;

    public final boolean enabled;

    public final long lastRunAt;

    // The title and the query under the names the monitor row shows them by.
    public final String name;

    public final String description;

    public BotMonitor(String id, String title, String query, String personaId, int intervalMinutes, boolean enabled, long lastRunAt) {
        this.id = id;
        this.title = title;
        this.query = query;
        this.personaId = personaId;
        this.intervalMinutes = intervalMinutes;
        this.enabled = enabled;
        this.lastRunAt = lastRunAt;
        this.name = title;
        this.description = query;
    }

    // Bits 32 and 64 of the mask keep the current enabled flag and last run time.
    public static BotMonitor copy(BotMonitor botMonitor, boolean enabled, long lastRunAt, int mask) {
        // Every other field is taken from the source unchanged. Example: mask 32 with
        // enabled=false and lastRunAt=500 keeps the old enabled flag but sets lastRunAt to 500,
        // while mask 0 takes both new values.
        return new BotMonitor(botMonitor.id, botMonitor.title, botMonitor.query, botMonitor.personaId, botMonitor.intervalMinutes, (mask & 32) != 0 ? botMonitor.enabled : enabled, (mask & 64) != 0 ? botMonitor.lastRunAt : lastRunAt);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BotMonitor)) return false;

        BotMonitor botMonitor = (BotMonitor) other;
        // id, title, query and personaId are dereferenced directly, so equality expects them to be
        // non-null.
        if (!this.id.equals(botMonitor.id)) return false;
        if (!this.title.equals(botMonitor.title)) return false;
        if (!this.query.equals(botMonitor.query)) return false;
        if (!this.personaId.equals(botMonitor.personaId)) return false;
        if (this.intervalMinutes != botMonitor.intervalMinutes) return false;
        if (this.enabled != botMonitor.enabled) return false;
        return this.lastRunAt == botMonitor.lastRunAt;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals compares them, and each step combines
        // the running hash with the next field using the multiplier 31. lastRunAt is added last,
        // with no final multiply.
        int hash = HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(this.id.hashCode() * 31, this.title, 31), this.query, 31), this.personaId, 31);
        int intervalMinutes = HashUtils.mixInt(this.intervalMinutes, hash, 31);
        int enabled = HashUtils.mixBoolean(this.enabled, intervalMinutes, 31);
        return Long.hashCode(this.lastRunAt) + enabled;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ComposerUtil.beginBuilder("BotMonitor(id=", this.id, ", title=", this.title, ", query=");
        ComposerUtil.appendFields(builder, this.query, ", personaId=", this.personaId, ", intervalMinutes=");
        builder.append(this.intervalMinutes);
        builder.append(", enabled=");
        builder.append(this.enabled);
        builder.append(", lastRunAt=");
        builder.append(this.lastRunAt);
        builder.append(")");
        return builder.toString();
    }
}
