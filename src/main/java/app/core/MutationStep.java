/*
 * Applies one of many small edits to an object, chosen by kind and fed by the single stored
 * string. Depending on the kind, it writes the string into a JSON builder under fixed keys, copies
 * a ChatEntry with a new status or key, passes the string to FieldWriter for a property owner,
 * bounds and copies a direct-room history text, describes a share.receive tool, sets a builder
 * key, or checks a parsed call. Edits that mutate return Unit and copies return the new object.
 * The cast to the expected type throws ClassCastException when the argument has the wrong type.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class MutationStep implements Transform {
    public final String value;
    public final int kind;

    public MutationStep(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object transform(Object obj) {
        // Stays null for kind 24, which produces nothing, and is also what gets returned if
        // Require.require returns instead of throwing.
        Object obj2 = null;
        UnitValue unit = UnitValue.INSTANCE;
        String value = this.value;
        switch (this.kind) {
            case 0:
                JsonObjectBuilder putKey = (JsonObjectBuilder) obj;
                // Calling getClass() on the argument throws NullPointerException for a null input
                // before anything is written; the other branches use the same guard.
                putKey.getClass();
                JsonBuilders.putString(putKey, "url", value);
                return unit;
            case 1:
                // Kinds 1 and 2 build the same copy: the status is set to COMPLETE, the stored
                // string goes in the fourth copy argument, the other arguments are null, and the
                // trailing int is passed as given.
                return ChatEntry.copy((ChatEntry) obj, null, null, MessageStatus.COMPLETE, value, null, null, 231);
            case 2:
                return ChatEntry.copy((ChatEntry) obj, null, null, MessageStatus.COMPLETE, value, null, null, 231);
            case 3:
                ChatEntry setKey = (ChatEntry) obj;
                // Kinds 3 to 5 are identical: the entry is copied with its key replaced by
                // HashUtils.mix of the old key and the stored string.
                return ChatEntry.copy(setKey, null, HashUtils.mix(setKey.key, value), null, null, null, null, 251);
            case 4:
                ChatEntry setKey2 = (ChatEntry) obj;
                return ChatEntry.copy(setKey2, null, HashUtils.mix(setKey2.key, value), null, null, null, null, 251);
            case 5:
                ChatEntry setKey3 = (ChatEntry) obj;
                return ChatEntry.copy(setKey3, null, HashUtils.mix(setKey3.key, value), null, null, null, null, 251);
            case 6:
                PropertyOwner setKey4 = (PropertyOwner) obj;
                setKey4.getClass();
                // Kinds 6 to 9, 12 to 17, 20 to 23 and 25 to 28 all write the stored string to the
                // owner through FieldWriter and return Unit. They differ only in their kind
                // number.
                FieldWriter.write(setKey4, value);
                return unit;
            case 7:
                PropertyOwner setKey5 = (PropertyOwner) obj;
                setKey5.getClass();
                FieldWriter.write(setKey5, value);
                return unit;
            case 8:
                PropertyOwner setKey6 = (PropertyOwner) obj;
                setKey6.getClass();
                FieldWriter.write(setKey6, value);
                return unit;
            case 9:
                PropertyOwner setKey7 = (PropertyOwner) obj;
                setKey7.getClass();
                FieldWriter.write(setKey7, value);
                return unit;
            case 10:
                JsonObjectBuilder putKey2 = (JsonObjectBuilder) obj;
                putKey2.getClass();
                // Kind 10 marks the payload as a chat addressed to the stored string; kind 11
                // writes only the "to" key.
                JsonBuilders.putString(putKey2, "kind", "chat");
                JsonBuilders.putString(putKey2, "to", value);
                return unit;
            case 11:
                JsonObjectBuilder putKey3 = (JsonObjectBuilder) obj;
                putKey3.getClass();
                JsonBuilders.putString(putKey3, "to", value);
                return unit;
            case 12:
                PropertyOwner setKey8 = (PropertyOwner) obj;
                setKey8.getClass();
                FieldWriter.write(setKey8, value);
                return unit;
            case 13:
                PropertyOwner setKey9 = (PropertyOwner) obj;
                setKey9.getClass();
                FieldWriter.write(setKey9, value);
                return unit;
            case 14:
                PropertyOwner setKey10 = (PropertyOwner) obj;
                setKey10.getClass();
                FieldWriter.write(setKey10, value);
                return unit;
            case 15:
                PropertyOwner setKey11 = (PropertyOwner) obj;
                setKey11.getClass();
                FieldWriter.write(setKey11, value);
                return unit;
            case 16:
                PropertyOwner setKey12 = (PropertyOwner) obj;
                setKey12.getClass();
                FieldWriter.write(setKey12, value);
                return unit;
            case 17:
                PropertyOwner setKey13 = (PropertyOwner) obj;
                setKey13.getClass();
                FieldWriter.write(setKey13, value);
                return unit;
            case 18:
                DirectRoomHistory copy = (DirectRoomHistory) obj;
                copy.getClass();
                String plaintext = value;
                // Text is accepted up to and including 8000 characters. An 8000-character string
                // yields a copy with the new text, and an 8001-character one fails the
                // requirement.
                if (plaintext.length() <= 8000) {
                    return DirectRoomHistory.copy$default(copy, null, plaintext, null, 0L, null, null, null, 125);
                }
                Require.require("Failed requirement.");
                return obj2;
            case 19:
                JsonObjectBuilder buildJsonObject = (JsonObjectBuilder) obj;
                buildJsonObject.getClass();
                // Kind 19 fills in a tool description with a fixed name, an argument schema from
                // ValueMapper(27), low risk, ask as the default permission, no UI handoff, a JSON
                // null budget, version 1, and the stored string as the description.
                JsonBuilders.putString(buildJsonObject, "name", "share.receive");
                JsonBuilders.putNested(buildJsonObject, "args_schema", new ValueMapper(27));
                JsonBuilders.putString(buildJsonObject, "risk", "low");
                JsonBuilders.putString(buildJsonObject, "permission_default", "ask");
                JsonBuilders.putBoolean(buildJsonObject, "ui_handoff", Boolean.FALSE);
                buildJsonObject.put("budget", JsonNull.INSTANCE);
                JsonBuilders.putString(buildJsonObject, "version", "1");
                JsonBuilders.putString(buildJsonObject, "description", value);
                return unit;
            case 20:
                PropertyOwner setKey14 = (PropertyOwner) obj;
                setKey14.getClass();
                FieldWriter.write(setKey14, value);
                return unit;
            case 21:
                PropertyOwner setKey15 = (PropertyOwner) obj;
                setKey15.getClass();
                FieldWriter.write(setKey15, value);
                return unit;
            case 22:
                PropertyOwner setKey16 = (PropertyOwner) obj;
                setKey16.getClass();
                FieldWriter.write(setKey16, value);
                return unit;
            case 23:
                PropertyOwner setKey17 = (PropertyOwner) obj;
                setKey17.getClass();
                FieldWriter.write(setKey17, value);
                return unit;
            case 24:
                Builder builder = (Builder) obj;
                // The key is set first and then applied with the same string. This branch returns
                // null, not Unit.
                builder.set(KeyConstants.KEY, value);
                KeyConstants.apply(builder, value);
                return obj2;
            case 25:
                PropertyOwner setKey18 = (PropertyOwner) obj;
                setKey18.getClass();
                FieldWriter.write(setKey18, value);
                return unit;
            case 26:
                PropertyOwner setKey19 = (PropertyOwner) obj;
                setKey19.getClass();
                FieldWriter.write(setKey19, value);
                return unit;
            case 27:
                PropertyOwner setKey20 = (PropertyOwner) obj;
                setKey20.getClass();
                FieldWriter.write(setKey20, value);
                return unit;
            case 28:
                PropertyOwner setKey21 = (PropertyOwner) obj;
                setKey21.getClass();
                FieldWriter.write(setKey21, value);
                return unit;
            default:
                kotlinx.serialization.json.JsonObject parse = (kotlinx.serialization.json.JsonObject) obj;
                parse.getClass();
                // The fallback kind reads the "call" element, unwraps it and parses it. The result
                // is returned only when parsing did not fail and its name equals the stored string
                // after SocialApi.normalizeUsername; otherwise the requirement fails.
                kotlinx.serialization.json.JsonElement call = (kotlinx.serialization.json.JsonElement) MapFactory.find("call", parse);
                JsonArrayFactory extra = JsonArrayCollection.Companion;
                JsonArrayCollection parse2 = JsonArrayFactory.create(JsonElements.unwrap(call));
                if (!parse2.failed && Intrinsics.areEqual(parse2.name, SocialApi.normalizeUsername(value))) {
                    obj2 = parse2;
                } else {
                    Require.require("Failed requirement.");
                }
                return obj2;
        }
    }

    /**
     * The third argument is ignored, so this builds the same step as the two-argument constructor.
     */
    public MutationStep(String value, int kind, Object unused) {
        this.kind = kind;
        this.value = value;
    }
}
