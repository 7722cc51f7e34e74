/*
 * Holds thirty unrelated conversions in one Transformer, and the variant chosen at construction
 * picks which one transform runs. Branches 0 to 4 draw stroke paths into a PathBuilder. Other
 * branches pull a single field out of a model object, format bytes, ranges or search results as
 * text, or list the activities that can process text. Branches 21 to 28 and the default branch
 * decode JSON objects into records, checking length bounds and matching enum values; on any
 * violation they call ErrorReporter.report() and throw. The class is also used for nested
 * decoding: variant 22 passes variants 26 and 27 to readList through MappingAdapter, and variant
 * 23 passes variant 29, which lands on the default branch.
 */
package app.core;

import kotlin.reflect.KProperty;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.reflect.KProperty;

/* One of several small functions, selected by variant. */
public final class DelayRequest implements Transform {
    /**
     * Set once in the constructor. The values 0 to 28 select the numbered branches, and every
     * other value, such as 29, falls to the default branch, which decodes a question object.
     */
    public final int variant;

    public DelayRequest(int i) {
        this.variant = i;
    }

    @Override
    public final Object transform(Object obj) {
        // Shared return value for the branches whose only effect is on their argument.
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0:
                PathBuilder pathBuilder = (PathBuilder) obj;
                // getClass() exists here only to throw NullPointerException right away when the
                // argument is null. The same check recurs in the later branches.
                pathBuilder.getClass();
                // Draws a closed rectangle with corners (8,8) and (20,21). It then draws an open
                // polyline from (16,5) to (16,3) to (4,3) to (4,16) to (6,16), which is never
                // closed.
                pathBuilder.moveTo(8.0f, 8.0f);
                pathBuilder.horizontalLineTo(20.0f);
                pathBuilder.verticalLineTo(21.0f);
                pathBuilder.horizontalLineTo(8.0f);
                pathBuilder.close();
                pathBuilder.moveTo(16.0f, 5.0f);
                pathBuilder.verticalLineTo(3.0f);
                pathBuilder.horizontalLineTo(4.0f);
                pathBuilder.verticalLineTo(16.0f);
                pathBuilder.horizontalLineTo(6.0f);
                return unitValue;
            case 1:
                PathBuilder pathBuilder2 = (PathBuilder) obj;
                pathBuilder2.getClass();
                // Draws a diagonal from (6,18) to (18,6), then an open corner from (9,6) across to
                // (18,6) and down to (18,15). Both strokes meet at (18,6).
                pathBuilder2.moveTo(6.0f, 18.0f);
                pathBuilder2.lineTo(18.0f, 6.0f);
                pathBuilder2.moveTo(9.0f, 6.0f);
                pathBuilder2.horizontalLineTo(18.0f);
                pathBuilder2.verticalLineTo(15.0f);
                return unitValue;
            case 2:
                PathBuilder pathBuilder3 = (PathBuilder) obj;
                pathBuilder3.getClass();
                // Draws a horizontal stroke at y=12 from x=20 to x=4, then a chevron from (11,5)
                // through (4,12) to (11,19), whose tip lies on the end of that stroke.
                pathBuilder3.moveTo(20.0f, 12.0f);
                pathBuilder3.horizontalLineTo(4.0f);
                pathBuilder3.moveTo(11.0f, 5.0f);
                pathBuilder3.lineTo(4.0f, 12.0f);
                pathBuilder3.lineTo(11.0f, 19.0f);
                return unitValue;
            case 3:
                PathBuilder pathBuilder4 = (PathBuilder) obj;
                pathBuilder4.getClass();
                // Draws a single two-segment polyline: (5,13) to (9.5,17.5) to (19,7).
                pathBuilder4.moveTo(5.0f, 13.0f);
                pathBuilder4.lineTo(9.5f, 17.5f);
                pathBuilder4.lineTo(19.0f, 7.0f);
                return unitValue;
            case 4:
                PathBuilder pathBuilder5 = (PathBuilder) obj;
                pathBuilder5.getClass();
                // Draws three separate half-unit strokes on y=12, starting at x=5, 12 and 19, each
                // ending 0.5 further right.
                pathBuilder5.moveTo(5.0f, 12.0f);
                pathBuilder5.horizontalLineTo(5.5f);
                pathBuilder5.moveTo(12.0f, 12.0f);
                pathBuilder5.horizontalLineTo(12.5f);
                pathBuilder5.moveTo(19.0f, 12.0f);
                pathBuilder5.horizontalLineTo(19.5f);
                return unitValue;
            case 5:
                Long l = (Long) obj;
                // Unboxing throws on null. Otherwise the same Long is returned untouched, so on
                // non-null input this branch returns its argument.
                l.longValue();
                return l;
            case 6:
                ((Long) obj).getClass();
                return unitValue;
            case 7:
                ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                // Writes '[', the start, and ', ', then lets joinWith append the end and ')'. For
                // start 3 and end 7 the text begins '[3, 7'.
                StringBuilder sb = new StringBuilder("[");
                sb.append(paragraphInfo.startIndex);
                sb.append(", ");
                return ComposerUtil.joinWith(sb, paragraphInfo.endIndex, ')');
            case 8:
                ValueHolder valueHolder = (ValueHolder) obj;
                valueHolder.getClass();
                return valueHolder.getValue();
            case 9:
                ComposeContext composeContext = (ComposeContext) obj;
                int i = ComposeFlags.DEFAULT;
                Context context = (Context) ColorUtils.currentValue(composeContext, AndroidCompositionLocals_androidKt.b);
                Density density = (Density) ColorUtils.currentValue(composeContext, CompositionLocals.density);
                OverscrollConfiguration overscrollConfiguration = (OverscrollConfiguration) ColorUtils.currentValue(composeContext, CacheDefaults.defaultOptions);
                // When no overscroll configuration is provided, the branch returns null instead of
                // a key. Otherwise the key combines the context, the density, the glow colour and
                // the draw padding.
                if (overscrollConfiguration != null) {
                    return new ContextKey(context, density, overscrollConfiguration.glowColor, overscrollConfiguration.drawPadding);
                }
                return null;
            case 10:
                PublicProfile publicProfile = (PublicProfile) obj;
                publicProfile.getClass();
                return publicProfile.publicId;
            case 11:
                ChatItem chatItem = (ChatItem) obj;
                chatItem.getClass();
                return chatItem.content;
            case 12:
                SocialRequest friendRequest = (SocialRequest) obj;
                friendRequest.getClass();
                return friendRequest.requestId;
            case 13:
                DeviceRecord deviceRecord = (DeviceRecord) obj;
                deviceRecord.getClass();
                return deviceRecord.id;
            case 14:
                String str = (String) obj;
                return unitValue;
            case 15:
                SearchResult searchResult = (SearchResult) obj;
                String str2 = searchResult.title;
                String str3 = searchResult.url;
                String str4 = searchResult.snippet;
                // Builds a Markdown list item from the pieces '- [', title, '](', url and ')' plus
                // a newline and two spaces, then appends the snippet. A result with title T, url U
                // and snippet S reads '- [T](U)', then an indented S on the next line.
                return ComposerUtil.builderOf("- [", str2, "](", str3, ")\n  ").append(str4).toString();
            case 16:
                // Text-processing activities: our own, or exported ones we hold the permission for.
                Context context2 = (Context) obj;
                List<ResolveInfo> queryIntentActivities = context2.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // The list is sized up front to the number of matches, since at most every match
                // is kept.
                ArrayList arrayList = new ArrayList(queryIntentActivities.size());
                int size = queryIntentActivities.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ResolveInfo resolveInfo = queryIntentActivities.get(i2);
                    // Activities from this app's own package are kept without any checks.
                    // Activities from other packages must be exported. If such an activity
                    // declares a permission, checkSelfPermission must return 0, which is
                    // PERMISSION_GRANTED, or the activity is skipped.
                    if (!context2.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String str5 = activityInfo.permission;
                        if (str5 != null && context2.checkSelfPermission(str5) != 0) {
                            continue;
                        }
                    }
                    arrayList.add(resolveInfo);
                }
                return arrayList;
            case 17:
                PropertyOwner propertyOwner = (PropertyOwner) obj;
                Direction direction = Direction.DEFAULT;
                KProperty[] delegatedProperties = FieldWriter.$$delegatedProperties;
                KProperty kProperty = FieldWriter.$$delegatedProperties[1];
                // Stores Direction.DEFAULT on the owner under PropertyKeys.KEY.
                propertyOwner.set(PropertyKeys.KEY, direction);
                return unitValue;
            case 18:
                Object[] objArr = new Object[1];
                Byte b = (Byte) obj;
                objArr[0] = b;
                b.byteValue();
                // %02x applied to a Byte prints its unsigned two-digit hex form, so (byte) -1
                // gives 'ff' and 10 gives '0a'. The byteValue() call only forces the null check.
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            case 19:
                ApprovalRule approvalRule = (ApprovalRule) obj;
                approvalRule.getClass();
                return ComposerUtil.wrap("[", approvalRule.name, "]");
            case 20:
                Object[] objArr2 = new Object[1];
                byte byteValue = ((Byte) obj).byteValue();
                Locale locale = Locale.ROOT;
                // Masking with 255 maps the signed byte into 0 to 255 before formatting. For
                // example, -1 becomes 255 and prints 'ff', so the output matches branch 18.
                objArr2[0] = Integer.valueOf(byteValue & 255);
                return String.format(locale, "%02x", Arrays.copyOf(objArr2, 1));
            case 21:
                kotlinx.serialization.json.JsonObject cVar = (kotlinx.serialization.json.JsonObject) obj;
                cVar.getClass();
                // Both fields are required. requireString receives the bounds 1 and 128 for id and
                // 1 and 160 for name.
                String strA = CollapsedMessages.requireString(1, 128, 1, cVar, "id");
                String strB = CollapsedMessages.requireString(1, 160, 1, cVar, "name");
                return new Entry(strA, strB);
            case 22:
                kotlinx.serialization.json.JsonObject cVar2 = (kotlinx.serialization.json.JsonObject) obj;
                cVar2.getClass();
                String strA2 = CollapsedMessages.requireString(1, 128, 1, cVar2, "id");
                String strB2 = CollapsedMessages.requireString(1, 128, 1, cVar2, "workspaceId");
                String strB3 = CollapsedMessages.requireString(0, 240, 1, cVar2, "title");
                String strA3 = CollapsedMessages.requireString(1, 64, 1, cVar2, "status");
                TerminalState terminalStateB;
                // The two waiting statuses, awaiting_approval and awaiting_question, both collapse
                // to WAITING. Any other status must equal some entry's wireName exactly, or the
                // decode fails.
                if (strA3.equals("awaiting_approval") || strA3.equals("awaiting_question")) {
                    terminalStateB = TerminalState.WAITING;
                } else {
                    terminalStateB = null;
                    Iterator stateIterator = TerminalState.entries.iterator();
                    while (stateIterator.hasNext()) {
                        TerminalState candidateState = (TerminalState) stateIterator.next();
                        if (candidateState.wireName.equals(strA3)) {
                            terminalStateB = candidateState;
                            break;
                        }
                    }
                    if (terminalStateB == null) {
                        ErrorReporter.report();
                        throw null;
                    }
                }
                // reason, turnId and summary fall back to empty strings and the last four fields
                // to null. A missing updatedAt is handled by getLong, and a missing
                // historyTruncated becomes false.
                String strC = ErrorReporter.stringOrEmpty(cVar2, "reason", 256);
                long j = ErrorReporter.getLong("updatedAt", cVar2);
                String strC2 = ErrorReporter.stringOrEmpty(cVar2, "turnId", 128);
                String strC3 = ErrorReporter.stringOrEmpty(cVar2, "summary", 4000);
                // Each nested element is decoded by this same class: deliverables by variant 26,
                // with at most 20 requested, and messages by variant 27, with at most 40.
                List list = ErrorReporter.readList(cVar2, "deliverables", 20, false, new MappingAdapter(4, new DelayRequest(26)));
                List list2 = ErrorReporter.readList(cVar2, "messages", 40, false, new MappingAdapter(4, new DelayRequest(27)));
                boolean zReadBoolean = cVar2.containsKey("historyTruncated") ? ErrorReporter.readBoolean("historyTruncated", cVar2) : false;
                RemoteTask remoteTask = new RemoteTask(strA2, strB2, strB3, terminalStateB, strC, j, strC2, strC3, list, list2, zReadBoolean, ErrorReporter.stringOrNull(cVar2, "model", 128), ErrorReporter.stringOrNull(cVar2, "permissionMode", 32), ErrorReporter.stringOrNull(cVar2, "botPersonaId", 64), ErrorReporter.stringOrNull(cVar2, "roleId", 128));
                Iterable iterable = list;
                ArrayList arrayList2 = new ArrayList(ObjectsJVM.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((FieldDescriptor) it.next()).id);
                }
                // The task is built before these checks, but it is returned only if the
                // deliverable ids and then the message ids each pass isValidList.
                if (!ErrorReporter.isValidList(arrayList2)) {
                    ErrorReporter.report();
                    throw null;
                }
                Iterable iterable2 = remoteTask.messages;
                ArrayList arrayList3 = new ArrayList(ObjectsJVM.collectionSizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    arrayList3.add(((RemoteMessage) it2.next()).messageId);
                }
                if (!ErrorReporter.isValidList(arrayList3)) {
                    ErrorReporter.report();
                    throw null;
                }
                return remoteTask;
            case 23:
                kotlinx.serialization.json.JsonObject cVar3 = (kotlinx.serialization.json.JsonObject) obj;
                cVar3.getClass();
                String strA14 = CollapsedMessages.requireString(1, 128, 1, cVar3, "id");
                String strB4 = CollapsedMessages.requireString(1, 128, 1, cVar3, "threadId");
                String strB5 = CollapsedMessages.requireString(1, 128, 1, cVar3, "turnId");
                // The digest must be exactly 64 characters long and must also pass isHexOfLength
                // with 64. A failure of either check ends in report().
                String strA4 = CollapsedMessages.requireString(64, 64, 1, cVar3, "digest");
                if (!AppUtils.isHexOfLength(strA4, 64)) {
                    strA4 = null;
                }
                if (strA4 == null) {
                    ErrorReporter.report();
                    throw null;
                }
                String strA5 = CollapsedMessages.requireString(1, 64, 1, cVar3, "kind");
                DecisionKind decisionKindB = null;
                // The kind is matched by exact wireName, as in the status lookup. An unknown kind
                // is rejected, with no fallback entry.
                Iterator kindIterator = DecisionKind.entries.iterator();
                while (kindIterator.hasNext()) {
                    DecisionKind candidateKind = (DecisionKind) kindIterator.next();
                    if (candidateKind.wireName.equals(strA5)) {
                        decisionKindB = candidateKind;
                        break;
                    }
                }
                if (decisionKindB == null) {
                    ErrorReporter.report();
                    throw null;
                }
                String strB6 = CollapsedMessages.requireString(0, 240, 1, cVar3, "title");
                String strC4 = ErrorReporter.stringOrEmpty(cVar3, "detail", 16000);
                // A missing canAccept means false. Up to 12 questions are decoded through variant
                // 29, which is the default branch, and their question texts must pass isValidList
                // before the decision is returned.
                boolean zReadBoolean2 = cVar3.containsKey("canAccept") ? ErrorReporter.readBoolean("canAccept", cVar3) : false;
                List list3 = ErrorReporter.readList(cVar3, "questions", 12, false, new MappingAdapter(4, new DelayRequest(29)));
                RemoteDecision remoteDecision = new RemoteDecision(strA14, strB4, strB5, strA4, decisionKindB, strB6, strC4, zReadBoolean2, list3);
                Iterable iterable3 = list3;
                ArrayList arrayList4 = new ArrayList(ObjectsJVM.collectionSizeOrDefault(iterable3, 10));
                Iterator it3 = iterable3.iterator();
                while (it3.hasNext()) {
                    arrayList4.add(((Question) it3.next()).question);
                }
                if (!ErrorReporter.isValidList(arrayList4)) {
                    ErrorReporter.report();
                    throw null;
                }
                return remoteDecision;
            case 24:
                kotlinx.serialization.json.JsonObject cVar4 = (kotlinx.serialization.json.JsonObject) obj;
                cVar4.getClass();
                String strA7 = CollapsedMessages.requireString(1, 128, 1, cVar4, "id");
                String strB7 = CollapsedMessages.requireString(1, 128, 1, cVar4, "name");
                // Only id and name are required. source and available come back as null when they
                // are absent.
                return new RemoteHostModel(strA7, strB7, ErrorReporter.stringOrNull(cVar4, "source", 64), ErrorReporter.booleanOrNull("available", cVar4));
            case 25:
                kotlinx.serialization.json.JsonObject cVar5 = (kotlinx.serialization.json.JsonObject) obj;
                cVar5.getClass();
                String strA8 = CollapsedMessages.requireString(1, 64, 1, cVar5, "id");
                String strB8 = CollapsedMessages.requireString(1, 128, 1, cVar5, "name");
                String str6 = ErrorReporter.stringOrNull(cVar5, "description", 256);
                String str7 = ErrorReporter.stringOrNull(cVar5, "source", 32);
                String strModel = ErrorReporter.stringOrNull(cVar5, "model", 128);
                Boolean enableSearch = ErrorReporter.booleanOrNull("enableSearch", cVar5);
                Boolean enableTools = ErrorReporter.booleanOrNull("enableTools", cVar5);
                // The constructor takes the two optional flags first, ahead of id, so this
                // argument order differs from the order in which the fields are read.
                return new RemoteHostBot(enableSearch, enableTools, strA8, strB8, str6, str7, strModel);
            case 26:
                kotlinx.serialization.json.JsonObject cVar6 = (kotlinx.serialization.json.JsonObject) obj;
                cVar6.getClass();
                String strA9 = CollapsedMessages.requireString(1, 128, 1, cVar6, "id");
                String strB9 = CollapsedMessages.requireString(1, 200, 1, cVar6, "name");
                // A missing size leaves 0. A size that is present is checked strictly, and every
                // failed step reports and throws.
                int iLongValue = 0;
                if (cVar6.containsKey("size")) {
                    Object sizeElement = cVar6.get("size");
                    kotlinx.serialization.json.JsonPrimitive dVar = sizeElement instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) sizeElement : null;
                    if (dVar == null) {
                        ErrorReporter.report();
                        throw null;
                    }
                    if (dVar.isString()) {
                        dVar = null;
                    }
                    if (dVar == null) {
                        ErrorReporter.report();
                        throw null;
                    }
                    Long longOrNull = null;
                    // A number with no whole-long form makes toLong throw JsonFormatException,
                    // which leaves longOrNull null so the check below rejects it.
                    try {
                        longOrNull = JsonElements.toLong(dVar);
                    } catch (JsonFormatException e) {
                        // not a whole number; rejected below
                    }
                    if (longOrNull == null) {
                        ErrorReporter.report();
                        throw null;
                    }
                    long jLongValue = longOrNull.longValue();
                    // Only 0 to 10485760 inclusive is accepted. That range fits in an int, so the
                    // cast below loses nothing.
                    if (jLongValue > 10485760L || 0L > jLongValue) {
                        longOrNull = null;
                    }
                    if (longOrNull == null) {
                        ErrorReporter.report();
                        throw null;
                    }
                    iLongValue = (int) longOrNull.longValue();
                }
                String str8 = ErrorReporter.stringOrEmpty(cVar6, "sha256", 64);
                boolean zReadBoolean3 = cVar6.containsKey("downloadable") ? ErrorReporter.readBoolean("downloadable", cVar6) : false;
                FieldDescriptor fieldDescriptor = new FieldDescriptor(strA9, strB9, iLongValue, str8, zReadBoolean3);
                // A non-empty sha256 must be 64 hex characters, and a downloadable descriptor must
                // carry a non-empty sha256. For example, downloadable=true with sha256 "" is
                // rejected, while downloadable=false with "" is accepted.
                if ((str8.length() <= 0 || AppUtils.isHexOfLength(str8, 64)) && (!zReadBoolean3 || str8.length() != 0)) {
                    return fieldDescriptor;
                }
                ErrorReporter.report();
                throw null;
            case 27:
                kotlinx.serialization.json.JsonObject cVar7 = (kotlinx.serialization.json.JsonObject) obj;
                cVar7.getClass();
                String strA10 = CollapsedMessages.requireString(1, 128, 1, cVar7, "id");
                String strA11 = CollapsedMessages.requireString(1, 64, 1, cVar7, "role");
                MessageRole messageRoleB = null;
                Iterator roleIterator = MessageRole.entries.iterator();
                while (roleIterator.hasNext()) {
                    MessageRole candidateRole = (MessageRole) roleIterator.next();
                    if (candidateRole.wireName.equals(strA11)) {
                        messageRoleB = candidateRole;
                        break;
                    }
                }
                if (messageRoleB == null) {
                    ErrorReporter.report();
                    throw null;
                }
                String strA12 = CollapsedMessages.requireString(0, 8000, 1, cVar7, "text");
                String strTurnId = CollapsedMessages.requireString(0, 128, 1, cVar7, "turnId");
                return new RemoteMessage(strA10, messageRoleB, strA12, strTurnId, ErrorReporter.getLong("createdAt", cVar7));
            case 28:
                kotlinx.serialization.json.JsonObject cVar8 = (kotlinx.serialization.json.JsonObject) obj;
                cVar8.getClass();
                String strC5 = ErrorReporter.readString(cVar8, "filename", new LengthRule(1, 128, 1));
                Set setOf = ApprovalRule.ALLOWED_MIME_TYPES;
                // The filename is read with bounds 1 and 128 and must also pass isValidFileName.
                if (!AppUtils2.isValidFileName(strC5)) {
                    ErrorReporter.report();
                    throw null;
                }
                // The MIME type is normalized first, so the membership test compares against the
                // normalized form.
                String strNormalizeMimeType = AppUtils2.normalizeMimeType(ErrorReporter.readString(cVar8, "mimeType", new LengthRule(1, 128, 1)));
                if (!ApprovalRule.ALLOWED_MIME_TYPES.contains(strNormalizeMimeType)) {
                    ErrorReporter.report();
                    throw null;
                }
                // Last element of the progression 0..2097152 with step 1.
                long approvalAttachmentMaxBytes = 2097152L;
                // With a step of 1, every remainder here is 0. So j3=0, j4=0 and j5=0, and the
                // limit stays 2097152 - 0 = 2097152.
                if (0 < 2097152L) {
                    long j3 = 2097152L % 1;
                    if (j3 < 0) {
                        j3 += 1;
                    }
                    long j4 = 0L % 1;
                    if (j4 < 0) {
                        j4 += 1;
                    }
                    long j5 = (j3 - j4) % 1;
                    if (j5 < 0) {
                        j5 += 1;
                    }
                    approvalAttachmentMaxBytes = 2097152L - j5;
                }
                // Unlike size in branch 26, byteCount is mandatory. A missing key, the wrong
                // element type, an element rejected by b(), a non-integer value, or a value
                // outside 0 to the limit all fall through to the report below.
                Object byteCountElement = cVar8.get("byteCount");
                kotlinx.serialization.json.JsonPrimitive dVar2 = byteCountElement instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) byteCountElement : null;
                if (dVar2 != null) {
                    if (dVar2.isString()) {
                        dVar2 = null;
                    }
                    if (dVar2 != null) {
                        Long longOrNull2 = null;
                        try {
                            longOrNull2 = JsonElements.toLong(dVar2);
                        } catch (JsonFormatException e) {
                            // not a whole number; rejected below
                        }
                        if (longOrNull2 != null) {
                            long jLongValue2 = longOrNull2.longValue();
                            if (jLongValue2 > approvalAttachmentMaxBytes || 0L > jLongValue2) {
                                longOrNull2 = null;
                            }
                            if (longOrNull2 != null) {
                                int iLongValue2 = (int) longOrNull2.longValue();
                                // The payload is optional and read with bound 4194304. When it is
                                // absent it becomes "", so the rule never holds a null payload.
                                String strC7 = ErrorReporter.stringOrNull(cVar8, "dataBase64", 4194304);
                                String dataBase64 = strC7 == null ? "" : strC7;
                                return new ApprovalRule(iLongValue2, strC5, strNormalizeMimeType, dataBase64);
                            }
                        }
                    }
                }
                ErrorReporter.report();
                throw null;
            default:
                kotlinx.serialization.json.JsonObject cVar9 = (kotlinx.serialization.json.JsonObject) obj;
                cVar9.getClass();
                // Options are decoded through OptionMapper(0), with at most 20 requested. The
                // question text is required with bounds 1 and 2000, and a missing multiSelect
                // means false.
                List list4 = ErrorReporter.readList(cVar9, "options", 20, false, new OptionMapper(0));
                String strA13 = CollapsedMessages.requireString(1, 2000, 1, cVar9, "question");
                boolean multiSelect = cVar9.containsKey("multiSelect") ? ErrorReporter.readBoolean("multiSelect", cVar9) : false;
                return new Question(strA13, list4, multiSelect);
        }
    }
}
