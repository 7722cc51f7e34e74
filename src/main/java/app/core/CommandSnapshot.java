/*
 * A remote-desktop command as the desktop last reported it: its identity fields, and the rest of
 * the command as the JSON payload it was sent with. RemoteCommand.matches compares a pending
 * command with it field by field; params() decodes the payload once (ProvidedValue's default case,
 * which refuses malformed UTF-8 and anything but a JSON object) and the accessors read from it.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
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
     * The command that answers a decision, as RemoteCommand.matches later finds it again: identity
     * fields, and the params (turn, decision or answers) as the JSON payload.
     */
    public static CommandSnapshot buildRequest(CommandAction action, String id, String threadId, String decisionId, String digest, java.util.Map params) {
        String json = new JsonObject(params).toString();
        return new CommandSnapshot(id, action, "", threadId, decisionId, digest, StringUtils.toUtf8Bytes(json));
    }
}
