package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class JsonFieldParser {
    public static final void validateKeys(final kotlinx.serialization.json.JsonObject json, final Set required, final Set optional) {
        json.getClass();
        optional.getClass();
        Map map = json;
        if (map.keySet().containsAll(required)) {
            Iterable keys = map.keySet();
            if (keys instanceof Collection && ((Collection) keys).isEmpty()) {
                return;
            }
            Iterator it = keys.iterator();
            String key;
            do {
                if (!it.hasNext()) {
                    return;
                }
                key = (String) it.next();
            } while (required.contains(key) || optional.contains(key));
        }
        Exceptions.throwIllegalArgument("Failed requirement.");
    }

    public static void requireExactKeys(kotlinx.serialization.json.JsonObject json, Set required, Set optional) {
        validateKeys(json, required, optional);
    }

    public static long getLong(String name, kotlinx.serialization.json.JsonObject json) {
        return getLongField(name, json);
    }

    public static final String getSafeStringField(kotlinx.serialization.json.JsonObject json, String name, int maxLength, int minLength, boolean rejectLineBreaks) {
        String value = getStringField(name, json);
        int length = value.length();
        if (minLength <= length && length <= maxLength) {
            int index = 0;
            while (true) {
                if (index >= value.length()) {
                    return value;
                }
                char ch = value.charAt(index);
                // Control characters other than tab, LF and CR are rejected; LF and CR too when asked.
                if (ch >= '\0' && ch < '\t' || '\u000b' <= ch && ch < '\r'
                        || '\u000e' <= ch && ch < ' ' || rejectLineBreaks && Strings.containsChar("\r\n", ch)) {
                    break;
                }
                index++;
            }
        }
        Exceptions.throwIllegalArgument("Failed requirement.");
        return null;
    }

    public static final String getUuidField(String name, kotlinx.serialization.json.JsonObject json) {
        json.getClass();
        name.getClass();
        String value = getStringField(name, json);
        if (uuidRegex.matches(value)) {
            return value;
        }
        Exceptions.throwIllegalArgument("Failed requirement.");
        return null;
    }

    public static final long getLongField(String name, kotlinx.serialization.json.JsonObject json) {
        json.getClass();
        name.getClass();
        kotlinx.serialization.json.JsonPrimitive primitive = JsonElements.jsonPrimitive((kotlinx.serialization.json.JsonElement) JsonObjectsKt.getValue(name, json));
        if (primitive.isString()) {
            Exceptions.throwIllegalArgument("Failed requirement.");
            return 0L;
        }
        long l = JsonElements.longValue(primitive);
        // 9007199254740992 is 2^53
        if (0L <= l && l < 9007199254740992L) {
            return l;
        }
        Exceptions.throwIllegalArgument("Failed requirement.");
        return 0L;
    }

    public static final String getStringField(String name, kotlinx.serialization.json.JsonObject json) {
        json.getClass();
        name.getClass();
        kotlinx.serialization.json.JsonPrimitive primitive = JsonElements.jsonPrimitive((kotlinx.serialization.json.JsonElement) JsonObjectsKt.getValue(name, json));
        if (primitive.isString()) {
            return primitive.getContent();
        }
        Exceptions.throwIllegalArgument("Failed requirement.");
        return null;
    }

    public static final SealedBox parseEncryptedPayload(final kotlinx.serialization.json.JsonObject json) {
        String epk = getStringField("epk", json);
        String nonce = getStringField("nonce", json);
        String ct = getStringField("ct", json);
        SealedBox sealedBox = new SealedBox(epk, nonce, ct);
        validateKeys(json, ArrayUtil.toSet(new String[]{"epk", "nonce", "ct"}), EmptyLists.INSTANCE);
        if (TeamKeyCodec.decode(epk).length == 32 && TeamKeyCodec.decode(nonce).length == 12 && TeamKeyCodec.decode(ct).length == 48) {
            return sealedBox;
        }
        Exceptions.throwIllegalArgument("Failed requirement.");
        return null;
    }

    public static final BlockedPattern uuidRegex = new BlockedPattern("[a-f0-9]{8}-[a-f0-9]{4}-[a-f0-9]{4}-[a-f0-9]{4}-[a-f0-9]{12}");

    public static final String parseString(String name, kotlinx.serialization.json.JsonObject json) {
        return getStringField(name, json);
    }

    public static final long parseLong(String name, kotlinx.serialization.json.JsonObject json) {
        return getLongField(name, json);
    }

    /** A channel key grant: a sealed box parsed as parseEncryptedPayload does. */
    public static final SealedBox readKeyEntry(kotlinx.serialization.json.JsonObject json) {
        return parseEncryptedPayload(json);
    }

    public static String getSafeStringField(kotlinx.serialization.json.JsonObject json, String name, int maxLength, int mask) {
        return getSafeStringField$default(json, name, maxLength, mask);
    }

    public static String getSafeStringField$default(kotlinx.serialization.json.JsonObject json, String name, int maxLength, int mask) {
        return getSafeStringField(json, name, maxLength, (mask & 4) != 0 ? 1 : 0, (mask & 8) != 0);
    }
}
