/*
 * Stores per-channel DirectRoomHistory records in a GatewayClient and edits them in place. update
 * qualifies a channel with the prefix and runs a transform on its history under the storage lock,
 * saving only changed results. markRead and updateStatus advance per-key states on PendingItem
 * entries, and isValidMessage$default checks a payload before passing it to update.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChatMessageStore {
    public final String key;
    /**
     * When set, this is joined to the channel with a colon, so channel general with prefix dm is
     * stored as dm:general.
     */
    public final String prefix;
    public final String scope;
    public final GatewayClient storage;

    public ChatMessageStore(GatewayClient gatewayClient, String str, String str2, String str3) {
        // Only the storage and key are null-checked; scope and prefix may be null.
        gatewayClient.getClass();
        str.getClass();
        this.storage = gatewayClient;
        this.key = str;
        this.scope = str2;
        this.prefix = str3;
    }

    /**
     * Returns the history unchanged when no item has key str. Otherwise every item with a readAt
     * value that sorts at or before the matched item under TimestampComparator is advanced to READ
     * under status key str2.
     */
    public static DirectRoomHistory markRead(DirectRoomHistory directRoomHistory, String str, String str2) {
        Iterable<PendingItem> iterable = directRoomHistory.items;
        Iterator<PendingItem> it = iterable.iterator();
        PendingItem pendingItem;
        while (true) {
            if (!it.hasNext()) {
                pendingItem = null;
                break;
            }
            pendingItem = it.next();
            if (Equality.areEqual(pendingItem.getKey(), str)) {
                break;
            }
        }
        if (pendingItem == null) {
            return directRoomHistory;
        }
        Iterable<PendingItem> iterable2 = directRoomHistory.items;
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable2, 10));
        for (PendingItem pendingItem2 : iterable2) {
            if (pendingItem2.getReadAt() != null && TimestampComparator.comparator.compare(pendingItem2, pendingItem) <= 0) {
                pendingItem2 = updateStatus(pendingItem2, str2, ReportState.READ);
            }
            arrayList.add(pendingItem2);
        }
        return DirectRoomHistory.copy(directRoomHistory, arrayList, null, null, 0L, null, null, null, 126);
    }

    /**
     * Reading, transforming and writing all happen while holding the storage object's lock, so two
     * updates on one GatewayClient cannot interleave.
     */
    public final void update(String str, Transform transform) {
        GatewayClient gatewayClient = this.storage;
        String str2 = this.prefix;
        if (str2 != null) {
            str = ComposerUtil.join(str2, ":", str);
        }
        String str3 = this.key;
        String str4 = this.scope;
        gatewayClient.getClass();
        str.getClass();
        str3.getClass();
        synchronized ((StateHolder2) gatewayClient.storage) {
            // The 64-character limit applies after the prefix is added: a 60-character channel
            // with prefix abcd gives 4 + 1 + 60 = 65 and throws.
            if (EncodingUtil.isBlank(str) || str.length() > 64) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            DirectRoomHistory chatSession = gatewayClient.getChatSession(str, str4);
            DirectRoomHistory directRoomHistory = (DirectRoomHistory) transform.transform(chatSession);
            // A transform that returns an equal history only flushes storage and saves nothing.
            if (Equality.areEqual(directRoomHistory, chatSession)) {
                ((StateHolder2) gatewayClient.storage).flush();
            } else {
                Map map = (Map) gatewayClient.chatHistory;
                Map updated;
                if (map.isEmpty()) {
                    updated = Collections.singletonMap(str, directRoomHistory);
                } else {
                    LinkedHashMap linkedHashMap = new LinkedHashMap(map);
                    linkedHashMap.put(str, directRoomHistory);
                    updated = linkedHashMap;
                }
                // At most 64 channels fit: adding a 65th throws before saving, while replacing an
                // existing channel keeps the count.
                if (updated.size() > 64) {
                    throw new IllegalStateException("Check failed.");
                }
                gatewayClient.saveChatHistory(str3, updated);
            }
        }
    }

    /**
     * Returns the item unchanged when key str has no state yet or the new state does not come
     * later in enum order; otherwise builds a new map rather than editing the stored one.
     */
    public static PendingItem updateStatus(PendingItem pendingItem, String str, ReportState reportState) {
        Map map = pendingItem.statuses;
        ReportState reportState2 = (ReportState) map.get(str);
        // Only an existing status is ever advanced, never lowered.
        if (reportState2 == null || reportState.compareTo(reportState2) <= 0) {
            return pendingItem;
        }
        Map updated;
        if (map.isEmpty()) {
            updated = Collections.singletonMap(str, reportState);
        } else {
            LinkedHashMap linkedHashMap = new LinkedHashMap(map);
            linkedHashMap.put(str, reportState);
            updated = linkedHashMap;
        }
        // The pending object survives only while some status is still PENDING.
        kotlinx.serialization.json.JsonObject pending = !updated.values().contains(ReportState.PENDING) ? null : pendingItem.pending;
        kotlinx.serialization.json.JsonObject payload = pendingItem.payload;
        return new PendingItem(payload, pending, updated);
    }

    /**
     * Each failed check calls Require.fail and returns false; a payload that passes is applied to
     * its channel through update, and the flag set by the ApprovalResponder becomes the result.
     */
    public static boolean isValidMessage$default(ChatMessageStore chatMessageStore, PendingItem pendingItem, boolean z, int i) {
        // Bit 2 of the default mask disallows a "via" entry in the body.
        int viaAllowed = (i & 2) != 0 ? 0 : 1;
        // Bit 4 of the mask replaces z with true.
        boolean z2 = (i & 4) != 0 ? true : z;
        chatMessageStore.getClass();
        kotlinx.serialization.json.JsonObject payload = pendingItem.payload;
        if (!Equality.areEqual(payload.keySet(), ArrayUtil.setOf(new String[]{"v", "channel", "id", "author", "seq", "at", "keyVersion", "body", "sig"}))) {
            Require.fail("Failed requirement.");
            return false;
        }
        if (!Equality.areEqual(JsonObjectsKt.getValue("v", payload), JsonElements.jsonNumber(1))) {
            Require.fail("Failed requirement.");
            return false;
        }
        // Sequence numbers start at 1: 0 fails, and so does 9007199254740992 itself.
        long seq = pendingItem.getSeq();
        // 2^53: the largest integer that JSON numbers hold exactly.
        if (!(1 <= seq && seq < 9007199254740992L)) {
            Require.fail("Failed requirement.");
            return false;
        }
        // A serialized payload of exactly 65536 UTF-8 bytes still passes.
        if (StringUtils.toUtf8Bytes(payload.toString()).length > 65536) {
            Require.fail("Failed requirement.");
            return false;
        }
        kotlinx.serialization.json.JsonObject body = JsonElements.asObject((kotlinx.serialization.json.JsonElement) JsonObjectsKt.getValue("body", payload));
        if (!ArrayUtil.listOf(new String[]{"text", "read", "edit", "recall", "reaction"}).contains(JsonElements.asPrimitive((kotlinx.serialization.json.JsonElement) JsonObjectsKt.getValue("kind", body)).getContent())) {
            Require.fail("Failed requirement.");
            return false;
        }
        if (viaAllowed == 0 && body.containsKey("via")) {
            Require.fail("Failed requirement.");
            return false;
        }
        Flag flag = new Flag();
        chatMessageStore.update(JsonElements.asPrimitive((kotlinx.serialization.json.JsonElement) JsonObjectsKt.getValue("channel", payload)).getContent(), new ApprovalResponder(payload, pendingItem, z2, flag, chatMessageStore, 1));
        return flag.value;
    }
}
