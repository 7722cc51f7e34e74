/*
 * Turns a JsonObject into one of four social data types, chosen by kind. Kind 0 gives a
 * PublicProfile and kind 1 a ChatItem. Kind 2 gives a SocialRequest, and the default case gives a
 * Result2 from a nested result object. All field reads go through SocialApi's static readers; the
 * parser field is only checked for null.
 */
package app.core;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

public final class JsonMapper implements Transform {
    public final int kind;
    public final SocialApi parser;

    public JsonMapper(SocialApi socialApi, int i) {
        this.kind = i;
        this.parser = socialApi;
    }

    @Override
    public final Object transform(Object obj) {
        int i = this.kind;
        SocialApi socialApi = this.parser;
        JsonObject jsonObject = (JsonObject) obj;
        switch (i) {
            case 0:
                // getClass throws if parser is null, even though the readers it guards are static.
                socialApi.getClass();
                return new PublicProfile(SocialApi.readString("publicId", jsonObject), SocialApi.readString("displayName", jsonObject));
            case 1:
                socialApi.getClass();
                String readString = SocialApi.readString("publicId", jsonObject);
                String readString2 = SocialApi.readString("displayName", jsonObject);
                String readString3 = SocialApi.readString("remark", jsonObject);
                long readLong = SocialApi.readLong("createdAt", jsonObject);
                // A missing or JSON-null lastActiveAt becomes a null Long rather than a read
                // error.
                JsonElement lastActive = (JsonElement) jsonObject.get("lastActiveAt");
                return new ChatItem(readString, readString2, readString3, readLong, (lastActive == null || lastActive.equals(JsonNull.INSTANCE)) ? null : Long.valueOf(SocialApi.readLong("lastActiveAt", jsonObject)));
            case 2:
                socialApi.getClass();
                String readString4 = SocialApi.readString("requestId", jsonObject);
                String readString5 = SocialApi.readString("direction", jsonObject);
                // direction must be incoming or outgoing and status must be pending, accepted,
                // rejected or withdrawn; any other value is rejected through Require.fail.
                if (!ArrayUtil.toSet(new String[]{"incoming", "outgoing"}).contains(readString5)) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                String readString6 = SocialApi.readString("publicId", jsonObject);
                String readString7 = SocialApi.readString("displayName", jsonObject);
                String readString8 = SocialApi.readString("message", jsonObject);
                String readString9 = SocialApi.readString("status", jsonObject);
                if (!ArrayUtil.toSet(new String[]{"pending", "accepted", "rejected", "withdrawn"}).contains(readString9)) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                return new SocialRequest(SocialApi.readLong("createdAt", jsonObject), readString4, readString5, readString6, readString7, readString8, readString9);
            default:
                // A JSON-null result maps to null, so a lookup that found nothing is not treated
                // as malformed; any other value must be an object holding the four fields.
                JsonElement result = (JsonElement) JsonObjectsKt.getValue("result", jsonObject);
                if (Equality.areEqual(result, JsonNull.INSTANCE)) {
                    return null;
                }
                JsonObject resultObject = JsonElements.asJsonObject(result);
                socialApi.getClass();
                return new Result2(SocialApi.readString("publicId", resultObject), SocialApi.readString("displayName", resultObject), SocialApi.readBoolean("isFriend", resultObject), SocialApi.readBoolean("canRequest", resultObject));
        }
    }
}
