/*
 * Implements a four-argument callback that either draws one selectable tab item or checks a team
 * log event and applies it to shared board state. The constructor fixes classId and three captured
 * objects, and invoke branches on classId. Id 0 draws a rounded, clickable surface for a Variant.
 * Every other id casts the captured objects to a ToolSchemaBuilder, an envelope JsonObject and a
 * TeamLog, then runs processEvent. processEvent reads the envelope, checks the body against
 * per-type key sets and sender role rules, then changes the maps and sets held by the
 * ToolSchemaBuilder and its MemberIndex in place, so each accepted event shapes how later events
 * are judged.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.Pair;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function4;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

// classId 0 renders one tab item; any other id validates and applies a team event.
public final class ActionHandler implements Function4 {
   /**
    * Selects the branch in invoke: 0 draws a tab, any other value processes an event; what first,
    * second and third hold depends on it.
    */
   public final int classId;
   /**
    * For id 0 the currently selected Variant; otherwise the ToolSchemaBuilder whose collections
    * processEvent changes.
    */
   public final Object first;
   /**
    * For id 0 the ThemeColors palette; otherwise the event envelope carrying type, author, at, id
    * and body.
    */
   public final Object second;
   /**
    * For id 0 the Callback1 passed to the click handler; otherwise the TeamLog that supplies the
    * active member keys.
    */
   public final Object third;

   /**
    * Stores the objects uncast; a wrong type only shows up as a ClassCastException when invoke
    * casts it for the chosen branch.
    */
   public ActionHandler(int classId, Object first, Object second, Object third) {
      this.classId = classId;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   // Returns true when the event was accepted, false for unknown non-org event types.
   private final Object processEvent(Object senderId, Object role, Object eventId, Object rawEvent) {
      // The captured objects are cast once per call; the four arguments arrive from invoke's p1 to
      // p4 in the order sender id, role, event id, raw event.
      ToolSchemaBuilder schema = (ToolSchemaBuilder)this.first;
      JsonObject envelope = (JsonObject)this.second;
      TeamLog log = (TeamLog)this.third;
      String senderId2 = (String)senderId;
      String role2 = (String)role;
      String eventIdentifier = (String)eventId;
      JsonObject event = (JsonObject)rawEvent;
      // Each getClass call acts as a null check: a null argument throws NullPointerException
      // before any shared collection is touched.
      senderId2.getClass();
      role2.getClass();
      eventIdentifier.getClass();
      event.getClass();
      // Active members are the key set of log.activeMemberKeys(); assignees, guidance recipients,
      // channel members and bound device ids must all come from it.
      Set activeMembers = log.activeMemberKeys().keySet();
      // These are aliases, not copies, so every put, add and remove below lands directly in the
      // schema's state; warnings holds Task values keyed by task id, unvalidated holds
      // BoardProject values keyed by project id, validator holds sender keys with sharing enabled.
      MemberIndex memberIndex = schema.validator;
      Set validator = schema.errors;
      Map unvalidated = schema.byName;
      Set optionalKeys = schema.reservedKeys;
      Map warnings = schema.byId;
      activeMembers.getClass();
      // Every permission check below compares against this author value, senderKey; at becomes the
      // created or updated time, and id is recorded in mappings, assignments and device bindings.
      String type = JsonFieldParser.getStringField("type", envelope);
      String senderKey = JsonFieldParser.getStringField("author", envelope);
      long timestamp = JsonFieldParser.getLongField("at", envelope);
      String expectedUuid = JsonFieldParser.getUuidField("id", envelope);
      // The body must be a JSON object; payloadEntries is its raw map, later used to count keys
      // and to look for editable fields.
      JsonObject payload = JsonElements.asObject((JsonElement)JsonObjectsKt.getValue("body", envelope));
      Map<String, JsonElement> payloadEntries = payload;
      // Only the exact role strings "owner" and "manager" count as admin; any other value,
      // including a different letter case, is treated as a plain member.
      boolean adminSender = role2.equals("owner") || role2.equals("manager");
      JsonElement via = payload.get("via");
      String reason = null;
      Long due = null;
      String kind;
      // The optional via field selects acting-on-behalf mode; requireEnumValue limits it to "pm"
      // or "secretary", and kind stays null when the key is missing.
      if (via != null) {
         kind = ToolSchemaBuilder.requireEnumValue(payload, "via", new String[]{"pm", "secretary"});
      } else {
         kind = null;
      }

      String principal;
      // When present, approvedBy must equal the envelope author, so the recorded principal is
      // always the sender itself.
      if (payload.get("approvedBy") != null) {
         principal = JsonFieldParser.getStringField("approvedBy", payload);
         if (!Objects2.areEqual(principal, senderKey)) {
            Require.fail("Failed requirement.");
            return null;
         }
      } else {
         principal = null;
      }

      String scopeId;
      if (payload.get("scopeId") != null) {
         scopeId = JsonFieldParser.getUuidField("scopeId", payload);
      } else {
         scopeId = null;
      }

      // Acting on behalf of someone needs exactly one of approvedBy / scopeId.
      if (kind == null) {
         // Without via, neither approvedBy nor scopeId may appear.
         if (principal != null || scopeId != null) {
            Require.fail("Failed requirement.");
            return null;
         }
      } else if ((principal != null) == (scopeId != null)) {
         Require.fail("Failed requirement.");
         return null;
      }

      // PM mode is reserved for admin senders; secretary mode is open to any role.
      if (Objects2.areEqual(kind, "pm") && !adminSender) {
         Require.fail("Failed requirement.");
         return null;
      }

      BoardMember pmApproval;
      // At most one of the two approval records is non-null, and it pairs the principal with the
      // scope id, one of which is null.
      if (Objects2.areEqual(kind, "pm")) {
         pmApproval = new BoardMember(principal, scopeId);
      } else {
         pmApproval = null;
      }

      BoardMember secretaryApproval;
      if (Objects2.areEqual(kind, "secretary")) {
         secretaryApproval = new BoardMember(principal, scopeId);
      } else {
         secretaryApproval = null;
      }

      // The switch matches on the string hash and then confirms with equals, so a colliding type
      // that fails equals falls through to the org-prefix check after the switch; break
      // taskTransition and break channelEvent jump to the shared task-answer and channel code
      // further down, and break accepted jumps to the final return true.
      int hash = type.hashCode();
      // comments is the empty starting history for new tasks and projects; eventIds is an empty
      // set, passed where no extra keys are allowed and used as the previous-members fallback for
      // new channels.
      EmptyList comments = EmptyList.INSTANCE;
      Set eventIds = EmptyLists.INSTANCE;
      accepted: {
         channelEvent: {
            taskTransition: {
               switch (hash) {
                  case -2126441754: {
                     if (!type.equals("project.updated")) {
                        break;
                     }

                     // Only admins may update a project, and the project id must already be in
                     // unvalidated.
                     if (adminSender) {
                        JsonFieldParser.validateKeys(payload, ArrayUtil.toSet(new String[]{"projectId", "base"}), ArrayUtil.toSet(new String[]{"name", "description", "archived"}));
                        Pair[] fieldPairs = new Pair[2];
                        String projectId = JsonFieldParser.getUuidField("projectId", payload);
                        BoardProject project = (BoardProject)JsonObjectsKt.getValue(projectId, unvalidated);
                        String projectName = project.name;
                        String projectDescription = project.description;
                        fieldPairs[0] = new Pair("name", projectName);
                        fieldPairs[1] = new Pair("description", projectDescription);
                        // The change set is computed against the stored name and description, so
                        // it must be collected before the new BoardProject below replaces the
                        // entry.
                        ChangeSet changes = schema.collectChanges("project", projectId, payload, JsonObjectsKt.mapOf(fieldPairs), expectedUuid, senderKey);
                        JsonElement archivedElement = payload.get("archived");
                        boolean isArchived;
                        // archived must be a non-string primitive read as a boolean, so the string
                        // "true" is rejected; when the key is absent the stored flag is kept.
                        if (archivedElement != null) {
                           JsonPrimitive archivedPrimitive = JsonElements.asPrimitive(archivedElement);
                           if (archivedPrimitive.isString()) {
                              Require.fail("Failed requirement.");
                              return null;
                           }

                           isArchived = JsonElements.asBoolean(archivedPrimitive);
                        } else {
                           isArchived = project.archived;
                        }

                        String name;
                        // Name and description fall back to stored values when their keys are
                        // absent; when present they go through the same readers used at creation.
                        if (payload.containsKey("name")) {
                           name = JsonFieldParser.getSafeStringField(payload, "name", 120, 12);
                        } else {
                           name = project.name;
                        }

                        String description;
                        if (payload.containsKey("description")) {
                           description = ToolSchemaBuilder.readDescription(payload);
                        } else {
                           description = projectDescription;
                        }

                        // The history grows by one change set per update; despite their names,
                        // createdBy holds the project's id and createdAt holds its author, which
                        // keeps the id, author and creation time unchanged while the updated time
                        // becomes this event's timestamp.
                        ArrayList history = CollectionUtils.plus(project.conflicts, changes);
                        String createdBy = project.projectId;
                        String createdAt = project.createdBy;
                        long createdTs = project.createdAt;
                        createdBy.getClass();
                        name.getClass();
                        description.getClass();
                        createdAt.getClass();
                        unvalidated.put(projectId, new BoardProject(createdBy, name, description, isArchived, createdAt, createdTs, timestamp, history));
                        break accepted;
                     }

                     Require.fail("Failed requirement.");
                     return null;
                  }
                  case -2071761025: {
                     if (!type.equals("task.created")) {
                        break;
                     }

                     // A non-admin may create a task only in secretary mode and only when their
                     // author key is a key of memberIndex.deviceOwners, the map that
                     // org.device.bound fills.
                     if (!adminSender) {
                        if (secretaryApproval == null) {
                           Require.fail("Failed requirement.");
                           return null;
                        }

                        senderKey.getClass();
                        if (!memberIndex.deviceOwners.containsKey(senderKey)) {
                           Require.fail("Failed requirement.");
                           return null;
                        }
                     }

                     JsonFieldParser.validateKeys(payload, ArrayUtil.toSet(new String[]{"taskId", "projectId", "title"}), CollectionOps.plus(ArrayUtil.toSet(new String[]{"description", "priority", "due"}), optionalKeys));
                     String taskId = JsonFieldParser.getUuidField("taskId", payload);
                     String projectId = JsonFieldParser.getUuidField("projectId", payload);
                     // The task id must be new and the project must exist; re-sending the same
                     // task.created event is therefore rejected rather than overwriting the task.
                     if (!warnings.containsKey(taskId) && unvalidated.containsKey(projectId)) {
                        String title = JsonFieldParser.getSafeStringField(payload, "title", 200, 12);
                        String description = ToolSchemaBuilder.readDescription(payload);
                        String priority;
                        // Priority defaults to "normal" when the key is absent; when present it
                        // must be one of the four listed values.
                        if (payload.get("priority") == null || (priority = ToolSchemaBuilder.requireEnumValue(payload, "priority", new String[]{"low", "normal", "high", "urgent"})) == null) {
                           priority = "normal";
                        }

                        // A due of JSON null leaves due null, the same as omitting it; otherwise
                        // it must read as a long.
                        if (payload.get("due") != null) {
                           Object dueElement = JsonObjectsKt.getValue("due", payload);
                           Object dueValue = Objects2.areEqual(dueElement, JsonNull.INSTANCE) ? null : dueElement;
                           if (dueValue != null) {
                              due = JsonFieldParser.getLongField("due", payload);
                           }
                        }

                        BoardTask task = new BoardTask(taskId, projectId, title, description, priority, due, "todo", null, null, null, null, null, senderKey, timestamp, timestamp, comments, pmApproval, secretaryApproval);
                        warnings.put(taskId, task);
                        // Records the title and description fields of the new task against this
                        // event id and author through schema.recordMapping.
                        schema.recordMapping("task", taskId, Objects2.listOf(new String[]{"title", "description"}), expectedUuid, senderKey);
                        return true;
                     }

                     Require.fail("Failed requirement.");
                     return null;
                  }
                  case -1990381545: {
                     if (!type.equals("task.assigned")) {
                        break;
                     }

                     // The assignee key must be present but may be JSON null, which unassigns the
                     // task; executor is accepted alongside it.
                     JsonFieldParser.validateKeys(payload, ArrayUtil.toSet(new String[]{"taskId", "assignee"}), CollectionOps.plus(Features.setOf("executor"), optionalKeys));
                     String taskIdField = JsonFieldParser.getUuidField("taskId", payload);
                     BoardTask task = (BoardTask)JsonObjectsKt.getValue(taskIdField, warnings);
                     Object assigneeElement = JsonObjectsKt.getValue("assignee", payload);
                     Object assigneeValue = Objects2.areEqual(assigneeElement, JsonNull.INSTANCE) ? null : assigneeElement;
                     String assignee;
                     // A non-null assignee must be an active member key.
                     if (assigneeValue != null) {
                        assignee = JsonFieldParser.getStringField("assignee", payload);
                        if (!activeMembers.contains(assignee)) {
                           Require.fail("Failed requirement.");
                           return null;
                        }
                     } else {
                        assignee = null;
                     }

                     // A secretary may only hand its own unassigned task to a person it relates to.
                     if (!adminSender && (secretaryApproval == null || !Objects2.areEqual(task.createdBy, senderKey) || task.assignee != null || assignee == null
                           || Objects2.areEqual(payload.get("executor"), JsonElements.primitive("ai"))
                           || !ArrayUtil.toSet(new String[]{"report", "peer", "colleague"}).contains(memberIndex.relationOf(senderKey, assignee)))) {
                        Require.fail("Failed requirement.");
                        return null;
                     }

                     // Unassigning while also naming an executor is rejected.
                     if (assignee == null && payload.containsKey("executor")) {
                        Require.fail("Failed requirement.");
                        return null;
                     }

                     // Assigning sets assignmentState to "pending", the executor to the payload
                     // value or "person" by default, and a BoardAssignment with this event id,
                     // sender, time and PM approval; unassigning clears all three. For example
                     // assignee "m1" with no executor gives pending and person. Approvals keep
                     // their old values when this event carries none.
                     warnings.put(taskIdField, BoardTask.copy(task, null, null, null, null, null, assignee, assignee != null ? "pending" : null,
                           assignee != null
                           ? payload.containsKey("executor") ? ToolSchemaBuilder.requireEnumValue(payload, "executor", new String[]{"person", "ai"}) : "person"
                           : null, assignee != null ? new BoardAssignment(expectedUuid, senderKey, timestamp, pmApproval) : null, null, timestamp, null,
                           pmApproval == null ? task.pm : pmApproval, secretaryApproval == null ? task.secretary : secretaryApproval, 45183));
                     return true;
                  }
                  case -1324148121:
                     // Both channel event types continue at the shared channel code after the
                     // taskTransition block.
                     if (!type.equals("chat.channel.created")) {
                        break;
                     }

                     break channelEvent;
                  case -1052303753:
                     // Declined, accepted and status-changed events share the code after the
                     // switch's enclosing block.
                     if (!type.equals("task.declined")) {
                        break;
                     }

                     break taskTransition;
                  case -863457005: {
                     if (!type.equals("project.created")) {
                        break;
                     }

                     // Only admins may create projects and the id must be unused; the project
                     // starts unarchived, authored by the sender, with both times set to this
                     // event's timestamp and an empty history.
                     if (adminSender) {
                        JsonFieldParser.validateKeys(payload, ArrayUtil.toSet(new String[]{"projectId", "name"}), Features.setOf("description"));
                        String projectId = JsonFieldParser.getUuidField("projectId", payload);
                        if (!unvalidated.containsKey(projectId)) {
                           unvalidated.put(projectId, new BoardProject(projectId, JsonFieldParser.getSafeStringField(payload, "name", 120, 12), ToolSchemaBuilder.readDescription(payload), false, senderKey, timestamp, timestamp, comments));
                           schema.recordMapping("project", projectId, Objects2.listOf(new String[]{"name", "description"}), expectedUuid, senderKey);
                           return true;
                        }

                        Require.fail("Failed requirement.");
                        return null;
                     }

                     Require.fail("Failed requirement.");
                     return null;
                  }
                  case -712402503:
                     if (!type.equals("task.statusChanged")) {
                        break;
                     }

                     break taskTransition;
                  case -426780849: {
                     if (!type.equals("status.reported")) {
                        break;
                     }

                     JsonFieldParser.validateKeys(payload, Features.setOf("state"), ArrayUtil.toSet(new String[]{"taskId", "note", "subtasks", "lastActivity"}));
                     // The sender must have sharing enabled, meaning its key is in validator,
                     // which only sharing.changed updates; an optional taskId must name a known
                     // task.
                     if (validator.contains(senderKey) && (!payload.containsKey("taskId") || warnings.containsKey(JsonFieldParser.getUuidField("taskId", payload)))) {
                        // The branch only validates: the state, note, subtasks and lastActivity
                        // are checked and nothing is written.
                        ToolSchemaBuilder.requireEnumValue(payload, "state", new String[]{"running", "idle", "waitingApproval", "failed", "blocked", "away"});
                        if (payload.containsKey("note")) {
                           // The note is rejected when any BlockedPattern in DEFAULT_SEGMENTS
                           // finds a match anywhere in it.
                           ArrayList patterns = ToolSchemaBuilder.DEFAULT_SEGMENTS;
                           if (patterns == null || !patterns.isEmpty()) {
                              for (Object item : patterns) {
                                 String note = JsonFieldParser.getSafeStringField(payload, "note", 280, 12);
                                 if (((BlockedPattern)item).pattern.matcher(note).find()) {
                                    Require.fail("Failed requirement.");
                                    return null;
                                 }
                              }
                           }
                        }

                        JsonElement subtasksElement = payload.get("subtasks");
                        if (subtasksElement != null) {
                           JsonObject subtasks = JsonElements.asObject(subtasksElement);
                           for (String key : subtasks.keySet()) {
                              // Each subtasks key must be in VALID_STATUSES with a long value of
                              // at most 10000; {"done": 3} passes while {"done": 20000} or an
                              // unknown key is rejected.
                              if (ToolSchemaBuilder.VALID_STATUSES.contains(key) && JsonFieldParser.getLongField(key, subtasks) <= 10000L) {
                                 continue;
                              }

                              Require.fail("Failed requirement.");
                              return null;
                           }
                        }

                        // Both exits accept the event; lastActivity is only checked to be a long.
                        if (payload.containsKey("lastActivity")) {
                           JsonFieldParser.getLongField("lastActivity", payload);
                           return true;
                        }

                        break accepted;
                     }

                     Require.fail("Failed requirement.");
                     return null;
                  }
                  case -298486674: {
                     if (!type.equals("guidance.sent")) {
                        break;
                     }

                     JsonFieldParser.validateKeys(payload, ArrayUtil.toSet(new String[]{"guidanceId", "to", "text"}), CollectionOps.plus(Features.setOf("taskId"), optionalKeys));
                     // The text is only validated; the guidance content is not stored by this
                     // branch.
                     JsonFieldParser.getSafeStringField(payload, "text", 4000, 4);
                     JsonArray to = JsonElements.asArray((JsonElement)JsonObjectsKt.getValue("to", payload));
                     // Every entry of to must be a string primitive; a number or nested object
                     // rejects the whole event.
                     ArrayList<String> recipients = new ArrayList<>(CollectionUtils2.sizeOrDefault(to, 10));
                     for (JsonElement element : to) {
                        JsonPrimitive recipient = JsonElements.asPrimitive(element);
                        if (recipient.isString()) {
                           recipients.add(recipient.getContent());
                           continue;
                        }

                        Require.fail("Failed requirement.");
                        return null;
                     }

                     int size = recipients.size();
                     // Between 1 and 100 recipients, no repeats and all active: ["a","a"] has
                     // distinct ["a"], which differs from the list, so it is rejected.
                     if (1 <= size && size < 101 && CollectionUtils.distinct(recipients).equals(recipients) && activeMembers.containsAll(recipients)) {
                        // A non-admin must be in secretary mode and every recipient must be a
                        // "report" of the sender according to memberIndex.relationOf.
                        if (!adminSender) {
                           if (secretaryApproval == null) {
                              Require.fail("Failed requirement.");
                              return null;
                           }

                           for (String recipient : recipients) {
                              if (!memberIndex.relationOf(senderKey, recipient).equals("report")) {
                                 Require.fail("Failed requirement.");
                                 return null;
                              }
                           }
                        }

                        // Because of short-circuiting, the guidance id is added to schema.notices
                        // only after the task check passes; add returns false for an id already
                        // seen, so a repeated guidance id is rejected.
                        if (payload.containsKey("taskId") && !warnings.containsKey(JsonFieldParser.getUuidField("taskId", payload))
                              || !schema.notices.add(JsonFieldParser.getUuidField("guidanceId", payload))) {
                           Require.fail("Failed requirement.");
                           return null;
                        }

                        break accepted;
                     }

                     Require.fail("Failed requirement.");
                     return null;
                  }
                  case 527942128:
                     if (!type.equals("task.accepted")) {
                        break;
                     }

                     break taskTransition;
                  case 960221522: {
                     if (!type.equals("task.updated")) {
                        break;
                     }

                     // Only admins may edit a task, and at least one of title, description,
                     // priority or due must be present; a body with just taskId and base is
                     // rejected.
                     if (adminSender) {
                        JsonFieldParser.validateKeys(payload, ArrayUtil.toSet(new String[]{"taskId", "base"}), CollectionOps.plus(ArrayUtil.toSet(new String[]{"title", "description", "priority", "due"}), optionalKeys));
                        String taskId = JsonFieldParser.getUuidField("taskId", payload);
                        boolean hasEditableField = false;
                        for (String key : payloadEntries.keySet()) {
                           if (ArrayUtil.toSet(new String[]{"title", "description", "priority", "due"}).contains(key)) {
                              hasEditableField = true;
                              break;
                           }
                        }

                        if (hasEditableField) {
                           Pair[] fieldPairs = new Pair[2];
                           BoardTask existing = (BoardTask)JsonObjectsKt.getValue(taskId, warnings);
                           String baseTitle = existing.title;
                           String baseDescription = existing.description;
                           fieldPairs[0] = new Pair("title", baseTitle);
                           fieldPairs[1] = new Pair("description", baseDescription);
                           // As with projects, the change set is taken against the stored title
                           // and description before they are replaced.
                           ChangeSet changes = schema.collectChanges("task", taskId, payload, JsonObjectsKt.mapOf(fieldPairs), expectedUuid, senderKey);
                           String title;
                           if (payload.containsKey("title")) {
                              title = JsonFieldParser.getSafeStringField(payload, "title", 200, 12);
                           } else {
                              title = existing.title;
                           }

                           String description;
                           if (payload.containsKey("description")) {
                              description = ToolSchemaBuilder.readDescription(payload);
                           } else {
                              description = baseDescription;
                           }

                           String priority;
                           // A missing priority keeps the task's current one.
                           if (payload.get("priority") == null || (priority = ToolSchemaBuilder.requireEnumValue(payload, "priority", new String[]{"low", "normal", "high", "urgent"})) == null) {
                              priority = existing.priority;
                           }

                           Long newDue = null;
                           // A due key set to JSON null clears the due date, while an absent key
                           // keeps the stored one.
                           if (payload.containsKey("due")) {
                              Object dueElement = JsonObjectsKt.getValue("due", payload);
                              Object dueValue = Objects2.areEqual(dueElement, JsonNull.INSTANCE) ? null : dueElement;
                              if (dueValue != null) {
                                 newDue = JsonFieldParser.getLongField("due", payload);
                              }
                           } else {
                              newDue = existing.due;
                           }

                           // The edit refreshes the updated time, appends the change set to
                           // history and replaces the PM approval only when this event carries
                           // one.
                           warnings.put(taskId, BoardTask.copy(existing, title, description, priority, newDue, null, null, null, null, null, null, timestamp,
                                 CollectionUtils.plus(existing.conflicts, changes), pmApproval == null ? existing.pm : pmApproval, null, 147395));
                           return true;
                        }

                        Require.fail("Failed requirement.");
                        return null;
                     }

                     Require.fail("Failed requirement.");
                     return null;
                  }
                  case 1707834426:
                     if (!type.equals("chat.channel.updated")) {
                        break;
                     }

                     break channelEvent;
                  case 1768962225: {
                     if (!type.equals("comment.added")) {
                        break;
                     }

                     JsonFieldParser.validateKeys(payload, ArrayUtil.toSet(new String[]{"commentId", "taskId", "text"}), optionalKeys);
                     // The task must exist and the comment id must be new to schema.warnings, a
                     // set separate from the local task map; only the id is recorded, the text is
                     // validated and dropped.
                     if (warnings.containsKey(JsonFieldParser.getUuidField("taskId", payload)) && schema.warnings.add(JsonFieldParser.getUuidField("commentId", payload))) {
                        JsonFieldParser.getSafeStringField(payload, "text", 4000, 4);
                        return true;
                     }

                     Require.fail("Failed requirement.");
                     return null;
                  }
                  case 1943127970: {
                     if (!type.equals("sharing.changed")) {
                        break;
                     }

                     // The body may hold only enabled, with no extra keys.
                     JsonFieldParser.validateKeys(payload, Features.setOf("enabled"), eventIds);
                     JsonPrimitive enabled = JsonElements.asPrimitive((JsonElement)JsonObjectsKt.getValue("enabled", payload));
                     // The flag must be a boolean and must actually change the sender's state.
                     if (!enabled.isString() && (JsonElements.asBoolean(enabled) ? validator.add(senderKey) : validator.remove(senderKey))) {
                        break accepted;
                     }

                     Require.fail("Failed requirement.");
                     return null;
                  }
                  default:
                     break;
               }

               // Types that matched no case reach here; those starting with "org." are handled
               // only for admins, and any non-admin or unknown org type ends at the failure below.
               if (StringUtils.startsWith(type, "org.", false)) {
                  // The four MemberIndex maps are aliased: deviceBindings maps a device to the
                  // event id that bound it, deviceOwners maps a device to a person id, people maps
                  // a person id to a PersonRecord, and departments maps a department id to its
                  // parent id.
                  LinkedHashMap orgPathById = memberIndex.deviceBindings;
                  LinkedHashMap deviceAllowlist = memberIndex.deviceOwners;
                  LinkedHashMap peoplePool = memberIndex.people;
                  LinkedHashMap peopleById = memberIndex.departments;
                  // The event id is null-checked because it is stored as a binding value.
                  expectedUuid.getClass();
                  if (adminSender) {
                     switch (type) {
                        case "org.device.unbound": {
                           JsonFieldParser.validateKeys(payload, Features.setOf("deviceId"), eventIds);
                           // Unbinding requires an existing owner entry; the binding record for
                           // that device is dropped with it.
                           if (deviceAllowlist.remove(JsonFieldParser.getStringField("deviceId", payload)) != null) {
                              orgPathById.remove(JsonFieldParser.getStringField("deviceId", payload));
                              break accepted;
                           }

                           Require.fail("Failed requirement.");
                           return null;
                        }
                        case "org.person.removed": {
                           JsonFieldParser.validateKeys(payload, Features.setOf("personId"), eventIds);
                           String personId = JsonFieldParser.getUuidField("personId", payload);
                           // A person can be removed only when they exist and no PersonRecord
                           // names them as manager.
                           if (peoplePool.containsKey(personId)) {
                              boolean managesSomeone = false;
                              for (Object value : peoplePool.values()) {
                                 if (Objects2.areEqual(((PersonRecord)value).managerId, personId)) {
                                    managesSomeone = true;
                                    break;
                                 }
                              }

                              if (!managesSomeone) {
                                 peoplePool.remove(personId);
                                 // Unbind the person's devices and drop their binding records.
                                 deviceAllowlist.entrySet().removeIf(entry -> Objects2.areEqual(((Map.Entry)entry).getValue(), personId));
                                 // Keeps deviceBindings limited to devices that still have an
                                 // owner after the removal above.
                                 orgPathById.keySet().retainAll(deviceAllowlist.keySet());
                                 break accepted;
                              }
                           }

                           Require.fail("Failed requirement.");
                           return null;
                        }
                        case "org.department.set": {
                           JsonFieldParser.validateKeys(payload, ArrayUtil.toSet(new String[]{"departmentId", "name", "parentId"}), eventIds);
                           JsonFieldParser.getSafeStringField(payload, "name", 120, 12);
                           String departmentId = JsonFieldParser.getUuidField("departmentId", payload);
                           // parentId must be present but may be JSON null, which makes the
                           // department a root.
                           String parentId = !Objects2.areEqual(JsonObjectsKt.getValue("parentId", payload), JsonNull.INSTANCE)
                                 ? JsonFieldParser.getUuidField("parentId", payload) : null;
                           // The 500-department cap applies only to new ids, so an existing
                           // department can still be renamed or moved at the cap; a named parent
                           // must already exist.
                           if (!peopleById.containsKey(departmentId) && peopleById.size() >= 500
                                 || parentId != null && !peopleById.containsKey(parentId)) {
                              Require.fail("Failed requirement.");
                              return null;
                           }

                           // Reject a parent chain that leads back to this department.
                           for (String ancestor = parentId; ancestor != null; ancestor = (String)peopleById.get(ancestor)) {
                              // For example, setting A's parent to B when B's parent is A walks B
                              // then A and rejects; naming the department as its own parent is
                              // caught on the first step.
                              if (ancestor.equals(departmentId)) {
                                 Require.fail("Failed requirement.");
                                 return null;
                              }
                           }

                           // Only the parent id is stored; the name is validated and not kept.
                           peopleById.put(departmentId, parentId);
                           break accepted;
                        }
                        case "org.device.bound": {
                           JsonFieldParser.validateKeys(payload, ArrayUtil.toSet(new String[]{"deviceId", "personId"}), eventIds);
                           String deviceId = JsonFieldParser.getStringField("deviceId", payload);
                           String personId = JsonFieldParser.getUuidField("personId", payload);
                           personId.getClass();
                           // The person must exist, the device id must be an active member key,
                           // and the device must not be bound already; the binding remembers this
                           // event id.
                           if (peoplePool.containsKey(personId) && activeMembers.contains(deviceId) && !deviceAllowlist.containsKey(deviceId)) {
                              deviceAllowlist.put(deviceId, personId);
                              orgPathById.put(deviceId, expectedUuid);
                              break accepted;
                           }

                           Require.fail("Failed requirement.");
                           return null;
                        }
                        case "org.person.set": {
                           JsonFieldParser.validateKeys(payload, ArrayUtil.toSet(new String[]{"personId", "name", "title", "departmentId", "managerId"}), eventIds);
                           JsonFieldParser.getSafeStringField(payload, "name", 120, 12);
                           JsonFieldParser.getSafeStringField(payload, "title", 120, 8);
                           String personId = JsonFieldParser.getUuidField("personId", payload);
                           Object departmentElement = JsonObjectsKt.getValue("departmentId", payload);
                           JsonNull jsonNull = JsonNull.INSTANCE;
                           String departmentId;
                           // departmentId and managerId must be present but either may be JSON
                           // null.
                           if (Objects2.areEqual(departmentElement, jsonNull)) {
                              departmentId = null;
                           } else {
                              departmentId = JsonFieldParser.getUuidField("departmentId", payload);
                           }

                           String managerId;
                           if (Objects2.areEqual(JsonObjectsKt.getValue("managerId", payload), jsonNull)) {
                              managerId = null;
                           } else {
                              managerId = JsonFieldParser.getUuidField("managerId", payload);
                           }

                           // The 2000-person cap applies only to new person ids; a non-null
                           // department must already exist.
                           if (!peoplePool.containsKey(personId) && peoplePool.size() >= 2000
                                 || departmentId != null && !peopleById.containsKey(departmentId)) {
                              Require.fail("Failed requirement.");
                              return null;
                           }

                           managerCheck: {
                              // A named manager must already exist. The walk follows manager links
                              // upward: if Q's manager is P and P's manager is set to Q, the walk
                              // visits Q then P, matches, and rejects. A link to an unknown person
                              // ends the walk.
                              if (managerId == null || peoplePool.containsKey(managerId)) {
                                 // Reject a management chain that leads back to this person.
                                 String current = managerId;
                                 while (current != null) {
                                    if (current.equals(personId)) {
                                       break managerCheck;
                                    }

                                    PersonRecord record = (PersonRecord)peoplePool.get(current);
                                    if (record != null) {
                                       current = record.managerId;
                                    } else {
                                       current = null;
                                    }
                                 }

                                 // The stored record keeps name, department and manager; the title
                                 // is validated but not kept.
                                 peoplePool.put(personId, new PersonRecord(JsonFieldParser.getStringField("name", payload), departmentId, managerId));
                                 break accepted;
                              }
                           }

                           Require.fail("Failed requirement.");
                           return null;
                        }
                        case "org.department.removed": {
                           JsonFieldParser.validateKeys(payload, Features.setOf("departmentId"), eventIds);
                           String departmentId = JsonFieldParser.getUuidField("departmentId", payload);
                           // A department is removed only if it exists, is no other department's
                           // parent and has no person assigned to it.
                           if (peopleById.containsKey(departmentId) && !peopleById.values().contains(departmentId)) {
                              boolean inUse = false;
                              for (Object value : peoplePool.values()) {
                                 if (Objects2.areEqual(((PersonRecord)value).departmentId, departmentId)) {
                                    inUse = true;
                                    break;
                                 }
                              }

                              if (!inUse) {
                                 peopleById.remove(departmentId);
                                 break accepted;
                              }
                           }

                           Require.fail("Failed requirement.");
                           return null;
                        }
                        default:
                           break;
                     }
                  }

                  // Reached by a non-admin org event or an org type matched by no case above.
                  Require.fail("Failed requirement.");
                  return null;
               }

               // Unknown types outside the org prefix are not rejected; the false result tells the
               // caller the event was not applied.
               return false;
            }

            // Shared by task.accepted, task.declined and task.statusChanged; the task id must name
            // a task in the map.
            String taskId = JsonFieldParser.getUuidField("taskId", payload);
            BoardTask task = (BoardTask)JsonObjectsKt.getValue(taskId, warnings);
            boolean statusChange = type.equals("task.statusChanged");
            String newState = "declined";
            BoardTask updated;
            if (statusChange) {
               JsonFieldParser.validateKeys(payload, ArrayUtil.toSet(new String[]{"taskId", "status"}), eventIds);
               // A non-admin may change status only on a task assigned to them whose assignment
               // was not declined; admins may change any task.
               if (!adminSender && (!Objects2.areEqual(task.assignee, senderKey) || Objects2.areEqual(task.acceptance, "declined"))) {
                  Require.fail("Failed requirement.");
                  return null;
               }

               // Only the status and the updated time change; status must be one of the five
               // listed values.
               updated = BoardTask.copy(task, null, null, null, null,
                     ToolSchemaBuilder.requireEnumValue(payload, "status", new String[]{"todo", "inProgress", "blocked", "done", "cancelled"}), null, null, null,
                     null, null, timestamp, null, null, null, 245695);
            } else {
               // Only the assignee can answer a pending assignment.
               if (!Objects2.areEqual(task.assignee, senderKey) || !Objects2.areEqual(task.acceptance, "pending")) {
                  Require.fail("Failed requirement.");
                  return null;
               }

               // Declining permits a reason key while accepting permits the optionalKeys set;
               // accepting in PM mode is rejected.
               boolean accepting = type.equals("task.accepted");
               JsonFieldParser.validateKeys(payload, Features.setOf("taskId"), !accepting ? Features.setOf("reason") : optionalKeys);
               if (accepting && pmApproval != null) {
                  Require.fail("Failed requirement.");
                  return null;
               }

               if (accepting) {
                  newState = "accepted";
               }

               // An empty reason string counts as no reason, so the stored reason stays null.
               if (payload.get("reason") != null) {
                  String reasonText = JsonFieldParser.getSafeStringField(payload, "reason", 500, 8);
                  if (reasonText.length() != 0) {
                     reason = reasonText;
                  }
               }

               // Sets the assignment state to "accepted" or "declined", stores the reason and
               // refreshes the updated time.
               updated = BoardTask.copy(task, null, null, null, null, null, null, newState, null, null, reason, timestamp, null, null, null,
                     243455);
            }

            warnings.put(taskId, updated);
            return true;
         }

         // Shared by channel creation and update; the channel id must be a uuid and channel is
         // null when it is unknown.
         String channelId = JsonFieldParser.getUuidField("channelId", payload);
         LinkedHashMap channels = schema.channels;
         ChatChannel channel = (ChatChannel)channels.get(channelId);
         // Creation reads kind from the payload, while an update inherits the stored kind and
         // requires the channel to exist.
         boolean creating = type.equals("chat.channel.created");
         String channelKind;
         if (creating) {
            channelKind = ToolSchemaBuilder.requireEnumValue(payload, "kind", new String[]{"group", "all", "direct"});
         } else {
            if (channel == null) {
               Require.fail("Required value was null.");
               return null;
            }

            channelKind = channel.kind;
         }

         // Members are resolved three ways: absent keeps the stored set, or null on creation; the
         // string "all" gives null and is allowed only for kind "all"; an array gives an explicit
         // set and is refused for kind "all".
         boolean hasMembers = payload.containsKey("members");
         // A null member set means the channel covers all active members.
         Set members;
         membersParsed: {
            if (!hasMembers) {
               if (channel != null) {
                  members = channel.members;
               } else {
                  members = null;
               }
            } else {
               if (!Objects2.areEqual(payload.get("members"), JsonElements.primitive("all"))) {
                  if (!Objects2.areEqual(channelKind, "all")) {
                     JsonArray memberArray = JsonElements.asArray((JsonElement)JsonObjectsKt.getValue("members", payload));
                     ArrayList<String> memberList = new ArrayList<>(CollectionUtils2.sizeOrDefault(memberArray, 10));
                     for (JsonElement element : memberArray) {
                        JsonPrimitive member = JsonElements.asPrimitive(element);
                        // Each member must be a string that matches schema.memberIdPattern
                        // entirely.
                        if (member.isString() && schema.memberIdPattern.matches(member.getContent())) {
                           memberList.add(member.getContent());
                           continue;
                        }

                        Require.fail("Failed requirement.");
                        return null;
                     }

                     int size = memberList.size();
                     // Between 1 and 200 distinct members; an inactive member is allowed only if
                     // the channel already listed it, and a new channel has the empty set as its
                     // previous members, so all must be active.
                     if (1 <= size && size < 201 && CollectionUtils.distinct(memberList).size() == memberList.size()) {
                        for (String member : memberList) {
                           if (!activeMembers.contains(member)) {
                              Set previousMembers;
                              if (channel != null) {
                                 previousMembers = channel.members;
                              } else {
                                 previousMembers = null;
                              }

                              if (previousMembers == null) {
                                 previousMembers = eventIds;
                              }

                              if (!previousMembers.contains(member)) {
                                 Require.fail("Failed requirement.");
                                 return null;
                              }
                           }
                        }

                        members = CollectionUtils.toSet(memberList);
                        break membersParsed;
                     }

                     Require.fail("Failed requirement.");
                     return null;
                  }

                  Require.fail("Failed requirement.");
                  return null;
               }

               if (!Objects2.areEqual(channelKind, "all")) {
                  Require.fail("Failed requirement.");
                  return null;
               }

               members = null;
            }
         }

         // A null member set means every active member; otherwise the explicit set is cut down to
         // active keys, so members {a,b,c} with active {a,b} give {a,b}.
         Iterable memberScope = (Iterable)(members == null ? activeMembers : members);
         Iterable activeScope = (Iterable)activeMembers;
         Set effectiveMembers = CollectionUtils.intersect(memberScope, activeScope);
         long keyVersion;
         // Without keyVersion in the body the stored version is used, which fails for a channel
         // that does not exist yet.
         if (payload.containsKey("keyVersion")) {
            keyVersion = JsonFieldParser.getLongField("keyVersion", payload);
         } else {
            if (channel == null) {
               Require.fail("Required value was null.");
               return null;
            }

            keyVersion = channel.keyVersion;
         }

         if (!creating) {
            JsonFieldParser.validateKeys(payload, Features.setOf("channelId"), ArrayUtil.toSet(new String[]{"name", "members", "keyVersion", "keys"}));
            // A body with only channelId has one entry and is rejected, so every update must
            // change something.
            if (payloadEntries.size() <= 1) {
               Require.fail("Failed requirement.");
               return null;
            }

            // A non-admin updater must be in the channel's current effective membership, computed
            // the same way as above from the stored set.
            if (!adminSender) {
               if (channel == null) {
                  Require.fail("Required value was null.");
                  return null;
               }

               Set currentMembers = channel.members;
               if (!CollectionUtils.intersect((Iterable)(currentMembers == null ? activeMembers : currentMembers), activeScope).contains(senderKey)) {
                  Require.fail("Failed requirement.");
                  return null;
               }
            }

            // Direct channels cannot be renamed.
            if (payload.containsKey("name")) {
               if (Objects2.areEqual(channelKind, "direct")) {
                  Require.fail("Failed requirement.");
                  return null;
               }

               JsonFieldParser.getSafeStringField(payload, "name", 80, 12);
            }

            // Only group channels may change members, and such a change must come with new keys.
            if (payload.containsKey("members") && (!Objects2.areEqual(channelKind, "group") || !payload.containsKey("keys"))) {
               Require.fail("Failed requirement.");
               return null;
            }

            // keys and keyVersion must appear together or not at all.
            if (payload.containsKey("keys") != payload.containsKey("keyVersion")) {
               Require.fail("Failed requirement.");
               return null;
            }

            if (payload.containsKey("keys")) {
               if (channel == null) {
                  Require.fail("Required value was null.");
                  return null;
               }

               // Key rotation must move to the next version.
               if (keyVersion != channel.keyVersion + 1L) {
                  // For example, a channel at version 3 accepts new keys only with keyVersion 4.
                  Require.fail("Failed requirement.");
                  return null;
               }
            }
         } else {
            JsonFieldParser.validateKeys(payload, ArrayUtil.toSet(new String[]{"channelId", "name", "kind", "members", "keys", "keyVersion"}), eventIds);
            // Creation needs an unused id and must start at key version 1.
            if (channel != null || keyVersion != 1L) {
               Require.fail("Failed requirement.");
               return null;
            }

            String channelName = JsonFieldParser.getSafeStringField(payload, "name", 80, 8);
            // Only admins may create an all-member channel; for other kinds the creator must be
            // among the effective members.
            if (Objects2.areEqual(channelKind, "all")) {
               if (!adminSender) {
                  Require.fail("Failed requirement.");
                  return null;
               }
            } else if (!effectiveMembers.contains(senderKey)) {
               Require.fail("Failed requirement.");
               return null;
            }

            if (Objects2.areEqual(channelKind, "direct")) {
               // A direct channel has an empty name and exactly two explicit members.
               if (channelName.length() != 0 || members == null || members.size() != 2) {
                  Require.fail("Failed requirement.");
                  return null;
               }

               // Only one direct channel may exist per pair of members.
               for (Object value : channels.values()) {
                  ChatChannel other = (ChatChannel)value;
                  // Member sets are compared by set equality, so {a,b} and {b,a} count as the same
                  // pair.
                  if (Objects2.areEqual(other.kind, "direct") && Objects2.areEqual(other.members, members)) {
                     Require.fail("Failed requirement.");
                     return null;
                  }
               }
            }
         }

         JsonElement keysElement = payload.get("keys");
         keysChecked: {
            // A keys object must have 1 to 200 holders, all effective members; if the sender is a
            // member it must hold a key, and each entry is parsed by readKeyEntry so a malformed
            // one rejects the event before anything is stored.
            if (keysElement != null) {
               JsonObject keys = JsonElements.asObject(keysElement);
               Map<String, JsonElement> keyEntries = keys;
               int size = keyEntries.size();
               if (1 <= size && size < 201) {
                  for (String holder : keyEntries.keySet()) {
                     if (effectiveMembers.contains(holder)) {
                        continue;
                     }

                     Require.fail("Failed requirement.");
                     return null;
                  }

                  if (!effectiveMembers.contains(senderKey) || keys.containsKey(senderKey)) {
                     for (JsonElement entry : keyEntries.values()) {
                        JsonFieldParser.readKeyEntry(JsonElements.asObject(entry));
                     }

                     break keysChecked;
                  }
               }

               Require.fail("Failed requirement.");
               return null;
            }
         }

         // The keys are parsed again into an insertion-ordered map for storage; without new keys
         // the stored map is reused, and creation always has keys because that key is required.
         JsonElement newKeysElement = payload.get("keys");
         Map channelKeys;
         if (newKeysElement != null) {
            Map<String, JsonElement> source = JsonElements.asObject(newKeysElement);
            channelKeys = new LinkedHashMap<>(JsonObjectsKt.mapCapacity(source.size()));
            for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
               channelKeys.put(entry.getKey(), JsonFieldParser.readKeyEntry(JsonElements.asObject(entry.getValue())));
            }
         } else {
            if (channel == null) {
               Require.fail("Required value was null.");
               return null;
            }

            channelKeys = channel.keys;
         }

         // Replaces or adds the channel record with its kind, members (null meaning all), key
         // version and key map.
         channels.put(channelId, new ChatChannel(channelKind, members, keyVersion, channelKeys));
         return true;
      }

      // Reached through break accepted by every branch that does not return on its own.
      return true;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      // Id 0 is a Compose content lambda: p1 is the row scope, p2 the Variant, p3 the Composer and
      // p4 the changed bit mask.
      switch (this.classId) {
         case 0: {
            Variant selectedVariant = (Variant)this.first;
            ThemeColors palette = (ThemeColors)this.second;
            Transform onSelect = (Transform)this.third;
            ShadowPainterFactory rowScope = (ShadowPainterFactory)p1;
            Variant variant = (Variant)p2;
            Composer composer = (Composer)p3;
            int changed = (Integer)p4;
            rowScope.getClass();
            variant.getClass();
            int dirty;
            // When the caller's mask carries no change information for an argument, the composer
            // is asked whether it changed and the answer is folded into dirty.
            if ((changed & 6) == 0) {
               dirty = (composer.changed(rowScope) ? 4 : 2) | changed;
            } else {
               dirty = changed;
            }

            if ((changed & 0x30) == 0) {
               dirty |= composer.changedInt(variant.ordinal()) ? 32 : 16;
            }

            // When the composer says the body need not run, skipToGroupEnd keeps the previously
            // emitted content.
            if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
               // Selection is an identity comparison with the captured variant, and it picks
               // between the palette's two container colours.
               boolean selected = variant == selectedVariant;
               RoundedShape shape = CornerShapes.rounded(999.0F);
               long color;
               if (selected) {
                  color = palette.selectedContainer;
               } else {
                  color = palette.unselectedContainer;
               }

               Modifier2 modifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(rowScope.weight(1.0F,
                     true), 48.0F, 0.0F, 2), variant.tag);
               // The click handler is remembered across recompositions and rebuilt only when
               // onSelect changes or the variant bits mark a change, so unchanged tabs keep the
               // same handler instance.
               boolean invalid = composer.changed(onSelect) | (dirty & 0x70) == 32;
               Object onClick = composer.rememberedValue();
               if (invalid || onClick == ValueHolder.DEFAULT_ON) {
                  onClick = new BoundSupplier(3, onSelect, variant);
                  composer.updateRememberedValue(onClick);
               }

               // The label lambda is remembered under a fixed key and receives the variant, the
               // selected flag and the palette.
               Surfaces.clickableSurface((Supplier2)onClick, modifier, false, shape, color, 0L, 0.0F, null, null,
                     ComposableLambdas.rememberLambda(860410908, new TabLabel(variant, selected, palette), composer), composer, 0, 996);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         default:
            // Any other id forwards all four arguments unchanged to processEvent and returns its
            // true, false or null result.
            return this.processEvent(p1, p2, p3, p4);
      }
   }
}
