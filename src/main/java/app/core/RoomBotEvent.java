package app.core;

import kotlin.text.Regex;
import kotlin.collections.EmptyList;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class RoomBotEvent {
    public static final Regex uuidPattern = new Regex("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}");
    public static final Set metadataKeys = ArrayHelpers.toSet(new String[]{"kind", "id", "name", "run", "targets", "parentRun"});

    public final RefreshOptions kind;
    public final String id;
    public final String name;
    public final String description;
    public final String run;
    public final List targets;
    public final String parentRun;

    public RoomBotEvent(RefreshOptions kind, String id, String name, String description, String run, int mask) {
        this(kind, id, name, description, (mask & 0x10) != 0 ? null : run, EmptyList.INSTANCE, null);
    }

    public RoomBotEvent(RefreshOptions kind, String id, String name, String description, String run, List targets, String parentRun) {
        kind.getClass();
        id.getClass();
        name.getClass();
        description.getClass();
        this.kind = kind;
        this.id = id;
        this.name = name;
        this.description = description;
        this.run = run;
        this.targets = targets;
        this.parentRun = parentRun;
    }

    public final String toMessage() {
        String str;
        boolean valid = isValid();
        if (!valid) {
            Require.requireFailed("Failed requirement.");
        } else {
            JsonObjectBuilder meta = new JsonObjectBuilder();
            str = this.kind.name().toLowerCase(Locale.ROOT);
            str.getClass();
            ChatComposables.putString(meta, "kind", str);
            ChatComposables.putString(meta, "id", this.id);
            ChatComposables.putString(meta, "name", this.name);
            String run = this.run;
            if (run != null) {
                ChatComposables.putString(meta, "run", run);
            }
            if (!this.targets.isEmpty()) {
                ChatComposables.putArray(meta, "targets", new BuilderLambda(11, this));
            }

            String parentRun = this.parentRun;
            if (parentRun != null) {
                ChatComposables.putString(meta, "parentRun", parentRun);
            }

            str = "[Quillon Bot/1] " + meta.build() + "\n" + this.description;
            if (str.length() <= 8000) {
                return str;
            }
            Require.requireFailed("Failed requirement.");
        }
        return null;
    }

    public final boolean isValid() {
        String id = this.id;
        if (Features.hasValidLength(id, 128)) {
            String name = this.name;
            if (Features.hasValidLength(name, 64)) {
                String description = this.description;
                if (!EncodingUtil.isBlank(description)) {
                    int i = 0;
                    while (i < description.length()) {
                        char ch = description.charAt(i);
                        // Control characters other than tab, line feed and carriage return are rejected.
                        if (ch >= '\u0000' && ch < '\t' || '\u000b' <= ch && ch < '\r' || '\u000e' <= ch && ch < ' ') {
                            return false;
                        }
                        ++i;
                    }
                    Regex uuidPattern = RoomBotEvent.uuidPattern;
                    String run = this.run;
                    if (run != null && !uuidPattern.matches(run)) {
                        return false;
                    }

                    String parentRun = this.parentRun;
                    if (parentRun != null && !uuidPattern.matches(parentRun)) {
                        return false;
                    }

                    List targets = this.targets;
                    if (targets.size() <= 16) {
                        for (Object obj : targets) {
                            String str = (String) obj;
                            if (!Features.hasValidLength(str, 128)) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof RoomBotEvent)) {
                return false;
            } else {
                RoomBotEvent other2 = (RoomBotEvent) other;
                if (this.kind != other2.kind) {
                    return false;
                } else if (!Objects2.areEqual(this.id, other2.id)) {
                    return false;
                } else if (!Objects2.areEqual(this.name, other2.name)) {
                    return false;
                } else if (!Objects2.areEqual(this.description, other2.description)) {
                    return false;
                } else if (!Objects2.areEqual(this.run, other2.run)) {
                    return false;
                } else if (!Objects2.areEqual(this.targets, other2.targets)) {
                    return false;
                } else {
                    return Objects2.areEqual(this.parentRun, other2.parentRun);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = HashCodes.addStringHash(HashCodes.addStringHash(HashCodes.addStringHash(this.kind.hashCode() * 31, this.id, 31), this.name, 31), this.description, 31);
        int runCode = this.run == null ? 0 : this.run.hashCode();
        result = HashCodes.addListHash((result + runCode) * 31, 31, this.targets);
        return result + (this.parentRun == null ? 0 : this.parentRun.hashCode());
    }

    @Override
    public final String toString() {
        return "RoomBotEvent(" + this.kind + ")";
    }
}
