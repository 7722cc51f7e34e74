/*
 * Applies one of thirty small transforms, chosen by the kind given at construction, each casting
 * its argument to the type that branch expects. The branches cover packing two floats into one
 * long and back, building percent-encoded key=value pairs, expiry checks, property-owner setup,
 * and checking JSON payloads into lists with uniqueness and size limits. Several branches only
 * return UnitValue or a fixed value. An argument of the wrong type for the chosen kind fails with
 * ClassCastException.
 */
package app.core;

import kotlin.Pair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import kotlin.reflect.KProperty;

public final class JsonMapper2 implements Transform {
    /**
     * Selects the branch in transform; values outside 0 to 28 reach the default, which reads a
     * BoardTask's createdAt.
     */
    public final int kind;

    public JsonMapper2(int selectedIndex) {
        this.kind = selectedIndex;
    }

    @Override
    public final Object transform(Object obj) {
        int matchType = this.kind;
        Object result = null;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (matchType) {
            case 0:
                // True for any status code other than 2.
                return ((TurnStatus) obj).code != 2;
            case 1: {
                PackedVec2 to = (PackedVec2) obj;
                long packedValue = to.packed;
                // the masked value is the "unspecified" marker
                if ((0x7fffffff7fffffffL & packedValue) != 9205357640488583168L) {
                    return new Vec2(Float.intBitsToFloat((int) (packedValue >> 32)), Float.intBitsToFloat((int) (to.packed & 4294967295L)));
                }
                return AnimationDefaults.UNSET_OFFSET;
            }
            case 2: {
                Vec2 point = (Vec2) obj;
                long high = Float.floatToRawIntBits(point.x);
                // Packs x into the high 32 bits and y into the low 32; masking y stops sign
                // extension from overwriting x. For example, (1.0, 2.0) packs to
                // 0x3F80000040000000.
                return new PackedVec2(Float.floatToRawIntBits(point.y) & 4294967295L | high << 32);
            }
            case 3:
                return new LongValue(((Long) obj).longValue());
            case 4:
                return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
            case 5: {
                Pair pair = (Pair) obj;
                // Percent-encodes both parts of the pair, kind as the key and name as the value,
                // and joins them with an equals sign.
                return ComposerUtil.concat(AppUtils.percentEncode((String) pair.getFirst()), "=", AppUtils.percentEncode((String) pair.getSecond()));
            }
            case 6:
                // True when the entry's challenge expiry is at or before the current clock
                // reading, so an entry expiring exactly now counts as expired.
                return ((Challenge) ((Map.Entry) obj).getValue()).expiresAt <= ((Number) Clock.system.now()).longValue();
            case 7:
                PropertyKeys.applyDefault((PropertyOwner) obj);
                return unitValue;
            case 8:
                PropertyKeys.applySource((PropertyOwner) obj);
                return unitValue;
            case 9: {
                PropertyOwner propertyOwner = (PropertyOwner) obj;
                SourceHolder.instance.getClass();
                SourceValue source = SourceValues.source;
                KProperty[] properties = PropertyKeys.properties;
                PropertyKey key = KeyHolder.key;
                KProperty property = PropertyKeys.properties[8];
                // Stores the source value under key on the owner.
                propertyOwner.put(key, source);
                return unitValue;
            }
            case 10:
                ((PropertyOwner) obj).getClass();
                return unitValue;
            case 11:
                return unitValue;
            case 12: {
                kotlinx.serialization.json.JsonObject cVar = (kotlinx.serialization.json.JsonObject) obj;
                // Accepts only an object whose ok field equals JSON true; any other value,
                // including a missing field, goes to the failed requirement.
                if (Equality.areEqual(cVar.get("ok"), JsonElements.fromBoolean(Boolean.TRUE))) {
                    result = unitValue;
                } else {
                    Require.fail("Failed requirement.");
                }
                return result;
            }
            case 13: {
                kotlinx.serialization.json.JsonObject cVar2 = (kotlinx.serialization.json.JsonObject) obj;
                // A negative revision fails; otherwise each bots entry becomes a SharedBotInfo
                // built from its id, its name and executionTarget.kind.
                if (JsonElements.longValue(JsonElements.asPrimitive((kotlinx.serialization.json.JsonElement) JsonObjectsKt.field("revision", cVar2))) >= 0L) {
                    kotlinx.serialization.json.JsonArray asArray = JsonElements.asArray((kotlinx.serialization.json.JsonElement) JsonObjectsKt.field("bots", cVar2));
                    ArrayList arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(asArray, 10));
                    for (kotlinx.serialization.json.JsonElement element : (List<kotlinx.serialization.json.JsonElement>) asArray) {
                        kotlinx.serialization.json.JsonObject asObject = JsonElements.asObject(element);
                        String targetKind = JsonElements.asPrimitive((kotlinx.serialization.json.JsonElement) JsonObjectsKt.field("kind",
                                JsonElements.asObject((kotlinx.serialization.json.JsonElement) JsonObjectsKt.field("executionTarget", asObject)))).getContent();
                        arrayList.add(new SharedBotInfo(JsonElements.asPrimitive((kotlinx.serialization.json.JsonElement) JsonObjectsKt.field("id", asObject)).getContent(),
                                JsonElements.asPrimitive((kotlinx.serialization.json.JsonElement) JsonObjectsKt.field("name", asObject)).getContent(), targetKind));
                    }
                    // Ids are collected separately so that distinct can compare their count with
                    // the bot count; two bots sharing an id fail the requirement.
                    ArrayList arrayList2 = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
                    for (Object obj5 : arrayList) {
                        arrayList2.add(((SharedBotInfo) obj5).id);
                    }
                    // bot ids must be unique
                    if (CollectionUtils.distinct(arrayList2).size() == arrayList.size()) {
                        result = arrayList;
                    } else {
                        Require.fail("Failed requirement.");
                    }
                } else {
                    Require.fail("Failed requirement.");
                }
                return result;
            }
            case 14:
                return (kotlinx.serialization.json.JsonObject) obj;
            case 15:
                ((kotlinx.serialization.json.JsonObject) obj).getClass();
                return unitValue;
            case 16: {
                kotlinx.serialization.json.JsonObject jsonObject = (kotlinx.serialization.json.JsonObject) obj;
                kotlinx.serialization.json.JsonArray asArray2 = JsonElements.asArray((kotlinx.serialization.json.JsonElement) JsonObjectsKt.field("items", jsonObject));
                List elements = asArray2;
                // More than 10 items fails before any binding is parsed; an empty array yields an
                // empty list.
                if (elements.size() <= 10) {
                    ArrayList arrayList3 = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(asArray2, 10));
                    for (kotlinx.serialization.json.JsonElement element2 : (List<kotlinx.serialization.json.JsonElement>) elements) {
                        arrayList3.add(SocialApi.parseBinding(JsonElements.asObject(element2)));
                    }
                    HashSet hashSet = new HashSet<>();
                    ArrayList arrayList4 = new ArrayList<>();
                    // HashSet.add returns false for a repeated device id, so the filtered list is
                    // shorter exactly when duplicates exist; on success the unfiltered list is
                    // returned.
                    for (Object next : arrayList3) {
                        if (hashSet.add(((DeviceBinding) next).deviceId)) {
                            arrayList4.add(next);
                        }
                    }
                    // device ids must be unique
                    if (arrayList4.size() == arrayList3.size()) {
                        result = arrayList3;
                    } else {
                        Require.fail("Failed requirement.");
                    }
                } else {
                    Require.fail("Failed requirement.");
                }
                return result;
            }
            case 17: {
                byte b = ((Byte) obj).byteValue();
                // Formats the byte as two lowercase hex digits, and negative bytes use their
                // unsigned value, so 10 gives 0a and -1 gives ff.
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            }
            case 18:
                return unitValue;
            case 19:
                return unitValue;
            case 20:
                return ((StateStore) obj).value;
            case 21:
                return ((TeamPreview) obj).title;
            case 22: {
                ReportRow reportRow = (ReportRow) obj;
                // Concatenates section and title with no separator.
                return reportRow.section + reportRow.title;
            }
            case 23:
                // Cases 23 to 26 each read one field from a JSON object: lamport and seq as longs,
                // author and id as strings.
                return JsonFieldParser.getLongField("lamport", (kotlinx.serialization.json.JsonObject) obj);
            case 24:
                return JsonFieldParser.getStringField("author", (kotlinx.serialization.json.JsonObject) obj);
            case 25:
                return JsonFieldParser.getLongField("seq", (kotlinx.serialization.json.JsonObject) obj);
            case 26:
                return JsonFieldParser.getStringField("id", (kotlinx.serialization.json.JsonObject) obj);
            case 27: {
                kotlinx.serialization.json.JsonObject messageObject = (kotlinx.serialization.json.JsonObject) obj;
                boolean matches = false;
                // Matches only edit or recall messages that EnvelopeCodec also judges well-formed;
                // any other kind is false without the structure check.
                if (Equality.areEqual(messageObject.get("kind"), JsonElements.toJsonString("edit"))
                        || Equality.areEqual(messageObject.get("kind"), JsonElements.toJsonString("recall"))) {
                    EnvelopeCodec codec = EnvelopeCodec.INSTANCE;
                    if (EnvelopeCodec.isValidBody(messageObject)) {
                        matches = true;
                    }
                }
                return matches;
            }
            case 28:
                ((String) obj).getClass();
                // Always false for any string.
                return false;
            default:
                return ((BoardTask) obj).createdAt;
        }
    }

    /**
     * The second argument is not stored, so this behaves like the one-argument constructor.
     */
    public JsonMapper2(int selectedIndex, Object ignored) {
        this.kind = selectedIndex;
    }
}
