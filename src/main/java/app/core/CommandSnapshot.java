/*
 * A remote-desktop command as the desktop last reported it: its identity fields, and the rest of
 * the command as the JSON payload it was sent with. RemoteCommand.matches compares a pending
 * command with it field by field; params() decodes the payload once (ProvidedValue's default case,
 * which refuses malformed UTF-8 and anything but a JSON object) and the accessors read from it.
 * toJson and fromJson are its stored form among the unconfirmed commands (SourceLoader): the
 * identity fields by name (the id as requestID), the payload in Base64.
 */
package app.core;

import android.util.Base64;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class CommandSnapshot {
    public final String id;
    public final CommandAction action;
    public final String workspaceId;
    public final String threadId;
    public final String decisionId;
    public final String digest;
    public final byte[] payload;
    private JsonObject params;

    public CommandSnapshot(String id, CommandAction action, String workspaceId, String threadId, String decisionId, String digest, byte[] payload) {
        this.id = id;
        this.action = action;
        this.workspaceId = workspaceId;
        this.threadId = threadId;
        this.decisionId = decisionId;
        this.digest = digest;
        this.payload = payload;
    }

    public final String getId() {
        return this.id;
    }

    public final JsonObject toJson() {
        Map<String, JsonElement> fields = new LinkedHashMap<>();
        fields.put("requestID", JsonElementKt.JsonPrimitive(this.id));
        if (this.action != null) {
            fields.put("action", JsonElementKt.JsonPrimitive(this.action.name()));
        }
        fields.put("workspaceID", JsonElementKt.JsonPrimitive(this.workspaceId));
        fields.put("threadID", JsonElementKt.JsonPrimitive(this.threadId));
        fields.put("decisionID", JsonElementKt.JsonPrimitive(this.decisionId));
        fields.put("digest", JsonElementKt.JsonPrimitive(this.digest));
        fields.put("payload", JsonElementKt.JsonPrimitive(Base64.encodeToString(this.payload, Base64.NO_WRAP)));
        return new JsonObject(fields);
    }

    // Null when the stored request lacks its id or payload, or holds an action this app lacks.
    public static CommandSnapshot fromJson(JsonObject json) {
        String id = JsonFields.optionalString("requestID", json);
        String payload = JsonFields.optionalString("payload", json);
        if (id == null || payload == null) {
            return null;
        }
        String action = JsonFields.optionalString("action", json);
        try {
            return new CommandSnapshot(id, action == null ? null : CommandAction.valueOf(action), JsonFields.optionalString("workspaceID", json),
                    JsonFields.optionalString("threadID", json), JsonFields.optionalString("decisionID", json),
                    JsonFields.optionalString("digest", json), Base64.decode(payload, Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public final synchronized JsonObject params() {
        if (this.params == null) {
            this.params = (JsonObject) new ProvidedValue(29, this).invoke();
        }
        return this.params;
    }

    // A missing prompt reads as "", as RemoteCommand holds it.
    public final String prompt() {
        String prompt = JsonFields.optionalString("prompt", params());
        return prompt == null ? "" : prompt;
    }

    public final String executor() {
        return JsonFields.optionalString("executor", params());
    }

    public final String forgeSquad() {
        return JsonFields.optionalString("forgeSquad", params());
    }

    public final String botPersonaId() {
        return JsonFields.optionalString("botPersonaId", params());
    }

    public final Boolean botWebSearch() {
        return flag("botWebSearch");
    }

    public final Boolean botToolsEnabled() {
        return flag("botToolsEnabled");
    }

    // The attached files under the field names the request decoder reads them by.
    public final List<ApprovalRule> attachments() {
        ArrayList<ApprovalRule> rules = new ArrayList<>();
        JsonElement element = params().get("attachments");
        if (element instanceof JsonArray) {
            for (JsonElement item : (JsonArray) element) {
                JsonObject file = JsonElements.jsonObject(item);
                String data = JsonFields.optionalString("dataBase64", file);
                rules.add(new ApprovalRule(Integer.parseInt(JsonElements.jsonPrimitive(file.get("byteCount")).getContent()),
                        JsonFields.getString("fileName", file), JsonFields.getString("mimeType", file), data == null ? "" : data));
            }
        }
        return rules;
    }

    private Boolean flag(String key) {
        JsonElement element = params().get(key);
        return element instanceof JsonPrimitive ? JsonBooleans.parseOrNull(((JsonPrimitive) element).getContent()) : null;
    }

    /**
     * The command that answers a decision (or sends a prompt) in the task's workspace, as
     * RemoteCommand.matches later finds it again: a new id, the identity fields, and the params
     * (turn, decision, answers or prompt). The posted payload names them all (the id as
     * requestId), so that the server's answer can be matched with it.
     */
    public static CommandSnapshot buildRequest(CommandAction action, String workspaceId, String threadId, String decisionId, String digest, java.util.Map params) {
        String id = java.util.UUID.randomUUID().toString();
        Map<String, JsonElement> body = new LinkedHashMap<>(params);
        body.put("requestId", JsonElementKt.JsonPrimitive(id));
        body.put("action", JsonElementKt.JsonPrimitive(action.name().toLowerCase(java.util.Locale.ROOT)));
        body.put("workspaceId", JsonElementKt.JsonPrimitive(workspaceId));
        body.put("threadId", JsonElementKt.JsonPrimitive(threadId));
        body.put("decisionId", JsonElementKt.JsonPrimitive(decisionId));
        body.put("digest", JsonElementKt.JsonPrimitive(digest));
        return new CommandSnapshot(id, action, workspaceId, threadId, decisionId, digest, StringUtils.toUtf8Bytes(new JsonObject(body).toString()));
    }
}
