/*
 * Writes one entry of a signed device list into a JSON object builder: the device id, its sign key
 * and its role. With no roles map (a channel just created) the local device is the owner and every
 * other device a member.
 */
package app.core;

import java.util.Map;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class DeviceEntryWriter implements Transform {
    public final int kind;
    public final DeviceKeys keys;
    public final Map roles;
    public final CollabIdentity identity;

    public DeviceEntryWriter(int kind, DeviceKeys keys, Map roles, CollabIdentity identity) {
        this.kind = kind;
        this.keys = keys;
        this.roles = roles;
        this.identity = identity;
    }

    @Override
    public final Object transform(Object builder) {
        String role;
        if (roles != null) {
            role = (String) roles.get(keys.deviceId);
        } else {
            role = keys.deviceId.equals(identity.publicIdentity.deviceId) ? "owner" : "member";
        }
        JsonObjectBuilder entry = (JsonObjectBuilder) builder;
        entry.put("deviceId", JsonElementKt.JsonPrimitive(keys.deviceId));
        entry.put("signKey", JsonElementKt.JsonPrimitive(keys.signKey));
        entry.put("role", JsonElementKt.JsonPrimitive(role));
        return null;
    }
}
