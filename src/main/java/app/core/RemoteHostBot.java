/*
 * Immutable description of a remotely hosted bot. id and name are required, while description,
 * source, model and the two capability flags may be null. equals and hashCode handle those
 * optional fields in a null-safe way, so records built from partial data still compare and hash
 * consistently.
 */
package app.core;

public final class RemoteHostBot {

    public final String id;

    public final String name;

    public final String description;

    public final String source;

    public final String model;

    /**
     * Boxed Boolean, so an unset flag (null) stays distinct from an explicit false.
     */
    public final Boolean enableSearch;

    public final Boolean enableTools;

    /**
     * The two flags come first in the parameter list, ahead of id, and positional callers must
     * keep that order.
     */
    public RemoteHostBot(Boolean enableSearch, Boolean enableTools, String id, String name, String description, String source, String model) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.source = source;
        this.model = model;
        this.enableSearch = enableSearch;
        this.enableTools = enableTools;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemoteHostBot)) return false;

        RemoteHostBot bot = (RemoteHostBot) other;
        if (!this.id.equals(bot.id)) return false;
        if (!this.name.equals(bot.name)) return false;
        // From here on the fields may be null, so Equality.equal is used instead of calling equals
        // on the field.
        if (!Equality.equal(this.description, bot.description)) return false;
        if (!Equality.equal(this.source, bot.source)) return false;
        if (!Equality.equal(this.model, bot.model)) return false;
        if (!Equality.equal(this.enableSearch, bot.enableSearch)) return false;
        return Equality.equal(this.enableTools, bot.enableTools);
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.mixString(this.id.hashCode() * 31, this.name, 31);
        String description = this.description;
        // Each nullable field adds 0 when null, and the sum is multiplied by 31 before the next
        // field is added, in the same order that equals checks.
        int hash2 = (hash + (description == null ? 0 : description.hashCode())) * 31;
        String source = this.source;
        int hash3 = (hash2 + (source == null ? 0 : source.hashCode())) * 31;
        String model = this.model;
        int hash4 = (hash3 + (model == null ? 0 : model.hashCode())) * 31;
        Boolean enableSearch = this.enableSearch;
        int hash5 = (hash4 + (enableSearch == null ? 0 : enableSearch.hashCode())) * 31;
        Boolean enableTools = this.enableTools;
        return hash5 + (enableTools != null ? enableTools.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = ComposerUtil.beginBuilder("RemoteHostBot(id=", this.id, ", name=", this.name, ", description=");
        ComposerUtil.appendFields(sb, this.description, ", source=", this.source, ", model=");
        sb.append(this.model);
        sb.append(", enableSearch=");
        sb.append(this.enableSearch);
        sb.append(", enableTools=");
        sb.append(this.enableTools);
        sb.append(")");
        return sb.toString();
    }
}
