/*
 * Holds a direct room's raw event list with an optional anchor and turns it into a display list.
 * foldEvents walks items once, keeping text events keyed by id and applying later recall, reaction
 * and edit events to the item they target. isAfterAnchor orders any item against the anchor by
 * timestamp, then sender, then id. copy$default builds changed copies under a field mask, and
 * equality and hashing cover all seven fields.
 */
package app.core;

import kotlin.collections.EmptySet;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DirectRoomHistory {
    /**
     * Raw events in processing order. foldEvents needs each target text event to appear before the
     * events that refer to it.
     */
    public final List<PendingItem> items;

    public final String roomId;

    public final String anchorEventId;

    public final long version;

    public final Map reactions;

    /**
     * When set, anchorTimestamp and anchorSender take precedence over the values read from the
     * anchor event in items.
     */
    public final Long anchorTimestamp;

    public final String anchorSender;

    // The room's title as a bot run's sync gives it (ConversationSyncJob); copies keep it.
    public final String title;

    public DirectRoomHistory(
            List items,
            String roomId,
            String anchorEventId,
            long version,
            Map reactions,
            Long anchorTimestamp,
            String anchorSender
    ) {
        this(items, roomId, anchorEventId, version, reactions, anchorTimestamp, anchorSender, null);
    }

    public DirectRoomHistory(List items, String roomId, String anchorEventId, long version, Map reactions,
            Long anchorTimestamp, String anchorSender, String title) {
        super();
        // getClass throws NullPointerException on null, so items, roomId and reactions are
        // required while the anchor fields may be null.
        items.getClass();
        roomId.getClass();
        reactions.getClass();

        this.items = items;
        this.roomId = roomId;
        this.anchorEventId = anchorEventId;
        this.version = version;
        this.reactions = reactions;
        this.anchorTimestamp = anchorTimestamp;
        this.anchorSender = anchorSender;
        this.title = title;
    }

    /**
     * Each set bit in mask keeps the source field instead of the new argument: 1 items, 2 roomId,
     * 4 anchorEventId, 8 version, 16 reactions, 32 anchorTimestamp, 64 anchorSender. Mask 126
     * therefore replaces only items. A cleared bit with a null items, roomId or reactions argument
     * fails in the constructor.
     */
    public static DirectRoomHistory copy(DirectRoomHistory source, ArrayList newItems, String newRoomId, String newAnchorEventId,
            long newVersion, Map newReactions, Long newAnchorTimestamp, String newAnchorSender, int mask) {
        return copy$default(source, newItems, newRoomId, newAnchorEventId, newVersion, newReactions, newAnchorTimestamp, newAnchorSender, mask);
    }

    public static DirectRoomHistory copy$default(
            DirectRoomHistory source,
            ArrayList newItems,
            String newRoomId,
            String newAnchorEventId,
            long newVersion,
            Map newReactions,
            Long newAnchorTimestamp,
            String newAnchorSender,
            int mask
    ) {
        List items;
        if ((mask & 1) != 0) {
            items = source.items;
        } else {
            items = newItems;
        }

        String roomId;
        String anchorEventId;
        long version;
        Map reactions;
        String anchorSender;
        if ((mask & 2) != 0) {
            roomId = source.roomId;
        } else {
            roomId = newRoomId;
        }
        if ((mask & 4) != 0) {
            anchorEventId = source.anchorEventId;
        } else {
            anchorEventId = newAnchorEventId;
        }
        if ((mask & 8) != 0) {
            version = source.version;
        } else {
            version = newVersion;
        }

        if ((mask & 16) != 0) {
            reactions = source.reactions;
        } else {
            reactions = newReactions;
        }

        Long anchorTimestamp;
        if ((mask & 32) != 0) {
            anchorTimestamp = source.anchorTimestamp;
        } else {
            anchorTimestamp = newAnchorTimestamp;
        }
        if ((mask & 64) != 0) {
            anchorSender = source.anchorSender;
        } else {
            anchorSender = newAnchorSender;
        }

        return new DirectRoomHistory(
                items,
                roomId,
                anchorEventId,
                version,
                reactions,
                anchorTimestamp,
                anchorSender,
                source.title
        );
    }

    /**
     * Folds text events together with the edit, reaction and recall events that target them.
     */
    // The raw events, in processing order.
    public final List getEvents() {
        return this.items;
    }

    public final List foldEvents() {
        // LinkedHashMap keeps text items in first-seen order, and replacing a holder under the
        // same id does not move it, so edits and reactions never reorder the list.
        LinkedHashMap folded = new LinkedHashMap<>();
        for (PendingItem event : (List<PendingItem>) this.items) {
            boolean isText = Equality.equal(event.kind(), "text");
            EmptyMap empty = EmptyMap.INSTANCE;
            if (isText) {
                String id = event.id();
                String text = event.text();
                if (text != null) {
                    folded.put(id, new ItemHolder(event, text, false, false, empty));
                    continue;
                }
                // A text event without text goes to Require.fail instead of being folded.
                Require.fail("Required value was null.");
                return null;
            }

            // Events without a target, or whose target string is null, are skipped.
            kotlinx.serialization.json.JsonElement target = (kotlinx.serialization.json.JsonElement) event.payload().get("target");
            if (target == null) {
                continue;
            }
            String targetId = JsonElements.asPrimitive(target).getContent();
            if (targetId == null) {
                continue;
            }
            ItemHolder holder = (ItemHolder) folded.get(targetId);
            // Targets not yet seen and recalled items ignore further events, so an event listed
            // before its text item is dropped.
            if (holder == null || holder.recalled) {
                continue;
            }
            Map reactions = holder.reactions;
            PendingItem original = holder.item;
            String kind = event.kind();
            // The switch is on the hash, and each case rechecks the string, so a colliding kind
            // also ends in continue. Unknown kinds are skipped.
            switch (kind.hashCode()) {
                case -934922479:
                    // only the original sender may recall
                    if (!kind.equals("recall") || !Equality.equal(original.sender(), event.sender())) {
                        continue;
                    }
                    folded.put(targetId, ItemHolder.copy(holder, "", empty, 5));
                    break;
                case -867509719: {
                    // Unlike recall and edit, a reaction is accepted from any sender.
                    if (!kind.equals("reaction")) {
                        continue;
                    }
                    String emoji = JsonElements.asPrimitive(
                            (kotlinx.serialization.json.JsonElement) JsonObjectsKt.jsonField("emoji", event.payload())).getContent();
                    // Reactions map each emoji to the set of senders who used it; a missing emoji
                    // starts from the empty set.
                    Set senders = (Set) reactions.get(emoji);
                    if (senders == null) {
                        senders = EmptySet.INSTANCE;
                    }
                    // a repeated reaction from the same sender toggles it off
                    boolean exists = senders.contains(event.sender());
                    String sender = event.sender();
                    Set updated;
                    if (exists) {
                        updated = CollectionOps.minus(senders, sender);
                    } else {
                        updated = CollectionOps.plus(senders, sender);
                    }
                    Map updatedReactions;
                    // An emptied set drops the emoji key: {e: {a}} plus a second e from a leaves
                    // no entry for e. Otherwise the result is a singleton map or a LinkedHashMap
                    // copy with the emoji's set replaced.
                    if (updated.isEmpty()) {
                        updatedReactions = JsonObjectsKt.withoutKey(emoji, reactions);
                    } else if (reactions.isEmpty()) {
                        updatedReactions = Collections.singletonMap(emoji, updated);
                    } else {
                        AbstractMap merged = new LinkedHashMap<>(reactions);
                        merged.put(emoji, updated);
                        updatedReactions = merged;
                    }
                    folded.put(targetId, ItemHolder.copy(holder, null, updatedReactions, 15));
                    break;
                }
                case 3108362:
                    // no edits from different senders
                    if (!kind.equals("edit") || !Equality.equal(original.sender(), event.sender())) {
                        continue;
                    }
                    // The edit's new text is read from the payload's text field and passed to
                    // ItemHolder.copy.
                    folded.put(targetId, ItemHolder.copy(holder,
                            JsonElements.asPrimitive(
                                    (kotlinx.serialization.json.JsonElement) JsonObjectsKt.jsonField("text", event.payload())).getContent(),
                            null, 25));
                    break;
                default:
                    continue;
            }
        }
        Collection values = folded.values();
        // Returns the folded holders, one per text event, in the order their text events appeared.
        return (List) CollectionUtils.toList((Iterable) values);
    }

    /**
     * Returns true when item sorts strictly after the anchor by (timestamp, sender, id). It also
     * returns true when there is no anchor id, or when no timestamp or sender can be found for the
     * anchor.
     */
    public final boolean isAfterAnchor(PendingItem item) {
        boolean retVal;

        if (anchorEventId != null) {
            String sender = null;

            // The anchor event is found by a linear scan of items on every call, and stays null if
            // no item has that id.
            Iterator itemIt = this.items.iterator();
            Object o;

            do {
                if (!itemIt.hasNext()) {
                    o = null;
                    break;
                }
                o = itemIt.next();
            } while (!Equality.equal(((PendingItem) o).id(), anchorEventId));

            PendingItem anchorItem = (PendingItem) o;

            Long anchorTimestamp = this.anchorTimestamp;
            if (anchorTimestamp == null) {
                if (anchorItem != null) {
                    anchorTimestamp = anchorItem.timestamp();
                }
                if (anchorTimestamp == null) {
                    return true;
                }
            }
            long timestamp = anchorTimestamp;

            String anchorSender = this.anchorSender;
            if (anchorSender == null) {
                if (anchorItem != null) {
                    sender = anchorItem.sender();
                }
                if (sender == null) {
                    return true;
                }
                anchorSender = sender;
            }

            // Ties on timestamp fall to sender string order, then to id order, so the anchor
            // itself returns false. For example, with anchor (100, b, e5), (100, b, e7) is after
            // it, while (100, a, e9) and (99, c, e1) are not.
            retVal = item.timestamp() > timestamp
                    || item.timestamp() == timestamp
                    && (item.sender().compareTo(anchorSender) > 0
                            || Equality.equal(item.sender(), anchorSender) && item.id().compareTo(anchorEventId) > 0);
        } else {
            retVal = true;
        }

        return retVal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof DirectRoomHistory) {
            DirectRoomHistory history = (DirectRoomHistory) other;

            if (!Equality.equal(this.items, history.items)) {
                return false;
            } else if (!Equality.equal(this.roomId, history.roomId)) {
                return false;
            } else if (!Equality.equal(this.anchorEventId, history.anchorEventId)) {
                return false;
            } else if (this.version != history.version) {
                return false;
            } else if (!Equality.equal(this.reactions, history.reactions)) {
                return false;
            } else if (!Equality.equal(this.anchorTimestamp, history.anchorTimestamp)) {
                return false;
            } else if (!Equality.equal(this.anchorSender, history.anchorSender)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Nullable fields contribute 0, so equal histories with null anchors hash alike.
        int result = this.items.hashCode();
        result = HashUtils.combineHash(result * 31, this.roomId, 31);

        String anchorEventId = this.anchorEventId;
        result = HashUtils.combineLong(
                (result + (anchorEventId == null ? 0 : anchorEventId.hashCode())) * 31, 31, this.version);
        result = (result + this.reactions.hashCode()) * 31;

        Long anchorTimestamp = this.anchorTimestamp;
        result = (result + (anchorTimestamp == null ? 0 : anchorTimestamp.hashCode())) * 31;

        final String anchorSender = this.anchorSender;

        return anchorSender != null ? result + anchorSender.hashCode() : result;
    }

    @Override
    public final String toString() {
        // Returns a fixed string, so the room id, events and reactions never appear in string
        // output.
        return "DirectRoomHistory([REDACTED])";
    }
}
