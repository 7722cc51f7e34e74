/*
 * ApprovalResponder is one Transform whose behaviour is chosen by caseIndex. Each case reads the
 * four Object slots as its own types. Case 0 checks a RemoteDecision against the device's current
 * state and turns it into an answer-approval request for the decision id passed as input. Case 1
 * merges one incoming PendingItem into a DirectRoomHistory snapshot: it rejects duplicates and
 * stale items, evicts at capacity and applies read anchors. The remaining case recomputes a
 * minutes value through a FlowOwner and resets its stage.
 */
package app.core;

import kotlin.jvm.internal.Ref.LongRef;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.serialization.json.JsonElementKt;

public final class ApprovalResponder implements Transform {
   /**
    * Selects the branch of transform. The typed constructor always sets 0, and any value other
    * than 0 or 1 falls to the default branch.
    */
   public final int caseIndex;
   /**
    * Each branch casts these slots to its own types, so constructor arguments must match the
    * branch chosen by caseIndex.
    */
   public final Object source;
   public final Object key;
   /**
    * In case 0 this picks "accept" or "decline" and turns on the extra acceptance checks. In case
    * 1 it decides whether a completed incoming item resets the history. In the default case it is
    * passed to owner.resolve.
    */
   public final boolean accept;
   public final Object request;
   public final Object previous;

   /**
    * Builds a case-0 responder: service, deviceId, decision and the entry captured earlier fill
    * the slots that the first branch reads back.
    */
   public ApprovalResponder(CommandManager service, String deviceId, RemoteDecision request, boolean accept, Entry captured) {
      this.caseIndex = 0;
      this.source = service;
      this.key = deviceId;
      this.request = request;
      this.accept = accept;
      this.previous = captured;
   }

   @Override
   public final Object transform(Object input) {
      switch (this.caseIndex) {
      case 0: {
         CommandManager service = (CommandManager) this.source;
         String deviceId = (String) this.key;
         RemoteDecision decision = (RemoteDecision) this.request;
         Entry captured = (Entry) this.previous;
         // The input is the decision id to answer. When accepting, it is also compared with the
         // captured entry's requestId.
         String decisionId = (String) input;
         // Reads the latest device list from the state flow, so the check below uses the state at
         // call time rather than at construction time.
         DeviceInfo info = ((DesktopsState) service.stateView.flow.getValue()).findDevice(deviceId);
         Entry current = info != null ? info.matchEntry(decision) : null;
         // A captured entry survives only if it still equals the entry the device currently holds
         // for this decision. A missing device or a changed entry discards it.
         if (captured == null || !captured.equals(current)) {
            captured = null;
         }
         String requestId = decision.id;
         DecisionKind decisionType = decision.kind;
         // Each rejection reports a specific InputError and then aborts by throwing, so no request
         // is built.
         if (decisionType != DecisionKind.APPROVAL) {
            ErrorReporter.report(InputError.WRONG_KIND);
            throw null;
         }
         if (FlowGovernorState.startsWith(requestId, "desktop-", false)) {
            ErrorReporter.report(InputError.DESKTOP_ONLY);
            throw null;
         }
         // Declining skips all of the following checks. Only accepting needs a usable detail and,
         // for approval prompts, a fingerprint.
         if (this.accept) {
            // The captured entry only counts when it belongs to this decision.
            if (captured == null || !captured.requestId.equals(decisionId)) {
               captured = null;
            }
            String title = decision.title;
            StringBuilder titleBuilder = new StringBuilder();
            title.codePoints().forEach(new CodePointAppender(1, titleBuilder));
            String detail = decision.detail;
            StringBuilder detailBuilder = new StringBuilder();
            // The detail is rebuilt code point by code point, and the validity check inspects the
            // rebuilt text, not the raw field.
            detail.codePoints().forEach(new CodePointAppender(1, detailBuilder));
            String detailText = detailBuilder.toString();
            // The decision must also not be skippable and must allow acceptance.
            if (decisionType != DecisionKind.APPROVAL || decision.isSkippable() || !decision.canAccept || TextFormatUtils.isInvalidText(detailText)) {
               ErrorReporter.report(InputError.DESKTOP_ONLY);
               throw null;
            }
            // Approval prompts also need a turn state and a captured entry whose payload is a
            // valid fingerprint. Because captured was cleared above whenever it was stale or
            // belonged to another request, any such mismatch ends here.
            if (decision.isApprovalPrompt()) {
               if (decision.getTurnState() == null) {
                  ErrorReporter.report(InputError.DESKTOP_ONLY);
                  throw null;
               }
               String currentFingerprint;
               if (captured != null) {
                  currentFingerprint = captured.payload;
               } else {
                  currentFingerprint = null;
               }
               if (currentFingerprint == null || TextFormatUtils.isInvalidText(currentFingerprint)) {
                  ErrorReporter.report(InputError.DESKTOP_ONLY);
                  throw null;
               }
            }
         }
         String threadId = decision.threadId;
         String digest = decision.digest;
         // The arguments are the decision's base map plus a "decision" key. put replaces any
         // existing "decision" entry, and LinkedHashMap keeps the base order with the new key
         // last, e.g. {scope=x} becomes {scope=x, decision="accept"}.
         Map baseArgs = TaskRequestUtils.buildDecisionMap(decision);
         kotlinx.serialization.json.JsonPrimitive decisionValue = JsonElements.jsonString(this.accept ? "accept" : "decline");
         Map decisionArgs;
         if (baseArgs.isEmpty()) {
            decisionArgs = Collections.singletonMap("decision", decisionValue);
         } else {
            Map merged = new LinkedHashMap<>(baseArgs);
            merged.put("decision", decisionValue);
            decisionArgs = merged;
         }
         return CommandSnapshot.buildRequest(CommandAction.ANSWER_APPROVAL, decisionId, threadId, requestId, digest, decisionArgs);
      }
      case 1: {
         // Case 1: the selector, the incoming item and the acknowledgement flag come from the
         // slots, and the input is the current history snapshot.
         kotlinx.serialization.json.JsonObject selector = (kotlinx.serialization.json.JsonObject) this.source;
         PendingItem incoming = (PendingItem) this.key;
         Map incomingArgs = incoming.arguments;
         kotlinx.serialization.json.JsonObject incomingDetail = incoming.detail;
         Flag acknowledgedFlag = (Flag) this.request;
         DirectRoomHistory snapshot = (DirectRoomHistory) input;
         Map seenAt = snapshot.reactions;
         List entries = snapshot.items;

         // An item is already present when its id matches, or its group and timestamp both match.
         Iterator iterator = entries.iterator();
         PendingItem existing = null;
         while (iterator.hasNext()) {
            PendingItem it = (PendingItem) iterator.next();
            if (Equality.areEqual(it.getItemId(), incoming.getItemId())
                  || (Equality.areEqual(it.getGroupKey(), incoming.getGroupKey()) && it.getTimestamp() == incoming.getTimestamp())) {
               existing = it;
               break;
            }
         }

         // A duplicate is a no-op only when its selector matches and either the incoming item has
         // no detail, or both argument key sets match and the stored detail is absent or equal.
         // Every other duplicate goes to failRequirement.
         if (existing != null) {
            if (existing.selector.equals(selector)) {
               if (incomingDetail == null) {
                  return snapshot;
               }
               if (Equality.areEqual(existing.arguments.keySet(), incomingArgs.keySet())) {
                  kotlinx.serialization.json.JsonObject existingDetail = existing.detail;
                  if (existingDetail == null || existingDetail.equals(incomingDetail)) {
                     return snapshot;
                  }
               }
               Require.failRequirement("Failed requirement.");
            } else {
               Require.failRequirement("Failed requirement.");
            }
            return null;
         }

         // Items are added only when newer than the last timestamp recorded for their group, and
         // an unrecorded group counts as 0. For example, a last-seen value of 500 rejects
         // timestamps of 500 and below and returns the snapshot unchanged.
         long timestamp = incoming.getTimestamp();
         Long lastSeen = (Long) seenAt.get(incoming.getGroupKey());
         if (timestamp > (lastSeen != null ? lastSeen.longValue() : 0L)) {
            ArrayList updated = new ArrayList<>(entries);
            // The list holds at most 128 items, so the 129th arrival first removes an existing
            // item.
            if (updated.size() >= 128) {
               // At capacity: evict one item, preferring those outside the most recent folded ids.
               Collection knownIds = new LinkedHashSet<>();
               int size = updated.size();
               for (int i = 0; i < size; i++) {
                  knownIds.add(((PendingItem) updated.get(i)).getItemId());
               }
               // Ids among the last 32 values of the folded event map are protected from eviction
               // while another candidate exists.
               Set retained = CollectionUtils.toSet(CollectionUtils.takeLast(32, CollectionUtils.toList((Iterable) EventFolder.fold(snapshot.getEvents()).values)));
               ArrayList candidates = new ArrayList<>();
               int candidateSourceSize = updated.size();
               for (int i = 0; i < candidateSourceSize; i++) {
                  PendingItem item = (PendingItem) updated.get(i);
                  // Only items without detail, whose "target" argument does not name an item still
                  // in the list, can be evicted.
                  if (item.detail == null) {
                     kotlinx.serialization.json.JsonElement target = (kotlinx.serialization.json.JsonElement) item.getArguments().get("target");
                     if (!CollectionUtils.contains(knownIds, target != null ? JsonElementKt.getContentOrNull(JsonElements.primitiveOf(target)) : null)) {
                        candidates.add(item);
                     }
                  }
               }
               PendingItem eviction = null;
               int candidateCount = candidates.size();
               for (int i = 0; i < candidateCount; i++) {
                  PendingItem candidate = (PendingItem) candidates.get(i);
                  if (!retained.contains(candidate.getItemId())) {
                     eviction = candidate;
                     break;
                  }
               }
               // If every candidate is protected, the first candidate is evicted anyway. If there
               // is no candidate at all, the capacity check fails.
               if (eviction == null) {
                  eviction = (PendingItem) CollectionUtils.firstOrNull(candidates);
                  if (eviction == null) {
                     Require.failCheck("capacity");
                     return null;
                  }
               }
               updated.remove(eviction);
               // The evicted item's group records the larger of its old last-seen time and the
               // evicted timestamp. This stops the dropped item, or anything older in that group,
               // from being re-added later.
               String groupKey = eviction.getGroupKey();
               Long previousSeen = (Long) seenAt.get(eviction.getGroupKey());
               Long newest = Math.max(previousSeen != null ? previousSeen.longValue() : 0L, eviction.getTimestamp());
               // The snapshot's map is copied rather than modified, and an empty map becomes a
               // one-entry map.
               if (seenAt.isEmpty()) {
                  seenAt = Collections.singletonMap(groupKey, newest);
               } else {
                  LinkedHashMap merged = new LinkedHashMap<>(seenAt);
                  merged.put(groupKey, newest);
                  seenAt = merged;
               }
               // The last-seen map may hold at most 256 groups.
               if (seenAt.size() > 256) {
                  Require.failCheck("Check failed.");
                  return null;
               }
            }
            updated.add(incoming);
            // After insertion the list is re-sorted, and the history version becomes the larger of
            // its current value and the item's sort key.
            MutableLists.sortWith(updated, TimestampComparator.INSTANCE);
            snapshot = DirectRoomHistory.copy(snapshot, updated, null, null, Math.max(snapshot.version, incoming.getSortKey()), seenAt, null, null, 102);
            if (!incomingArgs.isEmpty()) {
               // Only items with arguments can move read state. An accepted, completed item first
               // resets the history through copy with empty and zero values.
               if (this.accept && incoming.getCompletedAt() != null) {
                  snapshot = DirectRoomHistory.copy(snapshot, null, "", null, 0L, null, null, null, 125);
               }
               kotlinx.serialization.json.JsonElement upToElement = (kotlinx.serialization.json.JsonElement) incoming.getArguments().get("upTo");
               String upTo;
               if (upToElement != null) {
                  upTo = JsonElementKt.getContentOrNull(JsonElements.primitiveOf(upToElement));
               } else {
                  upTo = null;
               }
               if (upTo != null) {
                  // Only a single completed item with that id resolves the anchor.
                  Iterator itemIterator = snapshot.items.iterator();
                  PendingItem resolved = null;
                  boolean found = false;
                  while (itemIterator.hasNext()) {
                     PendingItem item = (PendingItem) itemIterator.next();
                     if (!Equality.areEqual(item.getItemId(), upTo) || item.getCompletedAt() == null) {
                        continue;
                     }
                     if (found) {
                        resolved = null;
                        break;
                     }
                     resolved = item;
                     found = true;
                  }
                  // The anchor moves to upTo, taking the resolved item's sort key and group, only
                  // when isAfterAnchor accepts it.
                  if (resolved != null && snapshot.isAfterAnchor(resolved)) {
                     snapshot = DirectRoomHistory.copy(snapshot, null, null, upTo, 0L, null, resolved.getSortKey(), resolved.getGroupKey(), 27);
                  }
               }
            }
            // Every item in the updated list with an "upTo" argument, not just the new one, is
            // replayed through markRead for its group.
            int size = updated.size();
            for (int i = 0; i < size; i++) {
               PendingItem item = (PendingItem) updated.get(i);
               kotlinx.serialization.json.JsonElement upToElement = (kotlinx.serialization.json.JsonElement) item.getArguments().get("upTo");
               String upTo;
               if (upToElement != null) {
                  upTo = JsonElementKt.getContentOrNull(JsonElements.primitiveOf(upToElement));
               } else {
                  upTo = null;
               }
               if (upTo != null) {
                  snapshot = ChatMessageStore.markRead(snapshot, upTo, item.getGroupKey());
               }
            }
            // The flag is set only on this path. Duplicates and stale items leave it untouched.
            acknowledgedFlag.value = true;
         }
         return snapshot;
      }
      default: {
         LongRef minutes = (LongRef) this.source;
         FlowOwner owner = (FlowOwner) this.key;
         SelectionAnchor state = (SelectionAnchor) this.request;
         LongRef previousRef = (LongRef) this.previous;
         // The minutes value is stored in the holder before apply runs. Afterwards the previous
         // value is cleared to 0 and the owner's stage is set to -1.
         minutes.element = SelectionHandleUtils.decrementSecondComponent(owner.resolve(this.accept));
         owner.apply(state, minutes.element);
         previousRef.element = 0L;
         owner.stage = -1;
         return UnitValue.INSTANCE;
      }
      }
   }

   /**
    * General constructor for any branch; caseIndex decides how the other arguments are later cast.
    */
   public ApprovalResponder(Object source, Object key, boolean accept, Serializable request, Object previous, int caseIndex) {
      this.caseIndex = caseIndex;
      this.source = source;
      this.key = key;
      this.accept = accept;
      this.request = request;
      this.previous = previous;
   }
}
