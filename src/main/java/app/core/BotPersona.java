/*
 * Immutable description of a chat bot persona: its identity, display text, system prompt and three
 * feature flags. Equality compares every field, and hashCode and toString cover the same fields in
 * constructor order.
 */
package app.core;

public final class BotPersona {
    public final boolean builtIn;
    public final String description;
    public final boolean enableSearch;
    public final boolean enableTools;
    public final String id;
    public final String name;
    public final String systemPrompt;
    // id and name under the names a turn's trace reads them by
    public final String mode;
    public final String grantInfo;

    /**
     * No null checks are made here, but equals and hashCode call methods on id, name, description
     * and systemPrompt, so a null in any of them throws there.
     */
    public BotPersona(String id, String name, String description, String systemPrompt, boolean enableSearch, boolean enableTools, boolean builtIn) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.systemPrompt = systemPrompt;
        this.enableSearch = enableSearch;
        this.enableTools = enableTools;
        this.builtIn = builtIn;
        this.mode = id;
        this.grantInfo = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BotPersona)) {
            return false;
        }
        BotPersona botPersona = (BotPersona) obj;
        return this.id.equals(botPersona.id) && this.name.equals(botPersona.name) && this.description.equals(botPersona.description) && this.systemPrompt.equals(botPersona.systemPrompt) && this.enableSearch == botPersona.enableSearch && this.enableTools == botPersona.enableTools && this.builtIn == botPersona.builtIn;
    }

    public final int hashCode() {
        // Starts from id's hash times 31 and mixes in name, description, systemPrompt,
        // enableSearch and enableTools in that order, then adds builtIn's hash, so the result
        // depends on every field that equals compares.
        return Boolean.hashCode(this.builtIn) + HashUtils.mixBoolean(this.enableTools, HashUtils.mixBoolean(this.enableSearch, HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(this.id.hashCode() * 31, this.name, 31), this.description, 31), this.systemPrompt, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder builder = ComposerUtil.startBuilder("BotPersona(id=", this.id, ", name=", this.name, ", description=");
        ComposerUtil.appendFields(builder, this.description, ", systemPrompt=", this.systemPrompt, ", enableSearch=");
        builder.append(this.enableSearch);
        builder.append(", enableTools=");
        builder.append(this.enableTools);
        builder.append(", builtIn=");
        builder.append(this.builtIn);
        builder.append(")");
        return builder.toString();
    }
}
