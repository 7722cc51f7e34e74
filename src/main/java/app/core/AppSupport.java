/*
 * Static helpers gathered under one name: the app's shared buttons, pickers and sheets, effect and
 * remember shortcuts for composables, lenient JSON field readers for the compute API, and small
 * numeric helpers (bit interleaving for binary fields, packed float pairs, rounding).
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;
import kotlinx.coroutines.CoroutineScope;

import com.torderel.app.R;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import org.bouncycastle.math.raw.Interleave;

public final class AppSupport {
    /** An outlined button for an action that removes something; see AppButtons. */
    public static void destructiveButton(int labelRes, int changed, int defaults, String tag, Composer composer,
            kotlin.jvm.functions.Function0 onClick, boolean enabled) {
        AppButtons.destructiveButton(labelRes, changed, defaults, tag, composer, onClick, enabled);
    }

    /** A filled button labelled from a string resource; see AppButtons. */
    public static void labeledButton(int labelRes, int changed, int defaults, String tag, Composer composer,
            kotlin.jvm.functions.Function0 onClick, boolean enabled) {
        AppButtons.labeledButton(labelRes, changed, defaults, tag, composer, onClick, enabled);
    }

    /** A plain text button for a top bar action; see AppButtons. */
    public static void composeItem(int labelRes, boolean enabled, kotlin.jvm.functions.Function0 onClick, Composer composer,
            int changed, int defaults) {
        AppButtons.composeItem(labelRes, enabled, onClick, composer, changed, defaults);
    }

    /** A filled button labelled from a string resource; see AppButtons. */
    public static void renderActionButton(int labelRes, int changed, int defaults, String tag, Composer composer,
            kotlin.jvm.functions.Function0 onClick, boolean enabled) {
        AppButtons.renderActionButton(labelRes, changed, defaults, tag, composer, onClick, enabled);
    }

    public static void renderSendButton(int labelRes, boolean enabled, kotlin.jvm.functions.Function0 onClick, Composer composer,
            int changed, int defaults) {
        AppButtons.renderSendButton(labelRes, enabled, onClick, composer, changed, defaults);
    }

    public static void renderTextButton(String text, boolean enabled, kotlin.jvm.functions.Function0 onClick, Composer composer,
            int changed) {
        AppButtons.renderTextButton(text, enabled, onClick, composer, changed);
    }

    /** A labelled field capped at maxLength characters; see AppButtons. */
    public static void renderIconButton(int labelRes, String value, int maxLength, Transform onValueChange, Composer composer,
            int changed) {
        AppButtons.renderIconButton(labelRes, value, maxLength, onValueChange, composer, changed);
    }

    /**
     * The team hub's open group: its name and revision, the way to its channel (onChannel with the
     * group's id), a reload (onOpen) and, for a group this account owns, an invite (onInvite), then
     * the group's board as its sync last replayed it.
     */
    public static void renderGroupSection(ApiResponse group, ViewState view, boolean enabled, Transform onChannel, Transform onOpen,
            Transform onInvite, Composer composer, int changed) {
        String id = TeamRelaySyncKt.getPage(group).id;
        ScreenKit.column(composer, ScreenKit.tag("group.section"), 8.0f, () -> {
            ScreenKit.text(composer, group.title, ScreenKit.TITLE);
            ScreenKit.text(composer, ChatUtils.getFormattedString(R.string.group_revision, new Object[]{group.revision, group.revisionDetail}, composer),
                    ScreenKit.CAPTION);
            ScreenKit.row(composer, null, 8.0f, () -> {
                ScreenKit.button(composer, ScreenKit.FILLED, ScreenKit.string(composer, R.string.group_channel), enabled, "group.channel",
                        () -> onChannel.transform(id));
                ScreenKit.button(composer, ScreenKit.OUTLINED, ScreenKit.string(composer, R.string.action_refresh), enabled, "group.reload",
                        () -> onOpen.transform(id));
                if (view.invitableKeys.contains(id)) {
                    ScreenKit.button(composer, ScreenKit.OUTLINED, ScreenKit.string(composer, R.string.team_invite), enabled, "group.invite",
                            () -> onInvite.transform(id));
                }
            });
            if (view.found != null && id.equals(view.found.id)) renderTeamTasks(view.found, false, composer, 0, 2);
        });
    }

    /** A team's to-dos: each board task's title with its status and assignee, or that there are none. */
    public static void renderTeamTasks(PageItem page, boolean compact, Composer composer, int changed, int defaults) {
        ScreenKit.text(composer, ChatUtils.getStringResource(R.string.team_todos, composer), ScreenKit.LABEL);
        if (page.tasks == null || page.tasks.isEmpty()) {
            ScreenKit.text(composer, ChatUtils.getStringResource(R.string.team_todos_empty, composer), ScreenKit.BODY);
            return;
        }
        for (Object item : page.tasks) {
            BoardTask task = (BoardTask) item;
            ScreenKit.keyed(composer, task.taskId, () -> {
                ScreenKit.text(composer, task.title, ScreenKit.BODY);
                if (!compact) {
                    ScreenKit.text(composer, task.assignee == null ? task.status : task.status + " · " + task.assignee, ScreenKit.CAPTION);
                }
            });
        }
    }

    /** The to-do filter: one button a scope, the selected one filled; a pick goes to onSelect. */
    public static void renderFilterSelector(SyncScope selected, boolean enabled, Transform onSelect, Composer composer, int changed) {
        int[] labels = {R.string.desktop_filter_all, R.string.personal_filter_mine, R.string.personal_filter_assigned,
                R.string.personal_filter_closed};
        ScreenKit.row(composer, ScreenKit.tag("todo.filter"), 8.0f, () -> {
            for (SyncScope scope : SyncScope.values()) {
                ScreenKit.button(composer, scope == selected ? ScreenKit.FILLED : ScreenKit.OUTLINED,
                        ScreenKit.string(composer, labels[scope.ordinal()]), enabled, "todo.filter." + scope.name().toLowerCase(),
                        () -> onSelect.transform(scope));
            }
        });
    }

    /** The friends a new group can take, each with a switch that onToggle flips by the friend's id; a blank remark is none. */
    public static void renderGroupFriends(java.util.List friends, java.util.Set selected, boolean enabled, Transform onToggle,
            Composer composer, int changed) {
        for (Object item : friends) {
            ChatItem friend = (ChatItem) item;
            String label = ChatUtils.isBlank(friend.title) ? friend.name
                    : ChatUtils.getFormattedString(R.string.group_friend, new Object[]{friend.title, friend.name}, composer);
            ScreenKit.keyed(composer, friend.id, () -> ScreenKit.switchRow(composer, label, selected.contains(friend.id), enabled,
                    "group.friend." + friend.id, checked -> onToggle.transform(friend.id)));
        }
    }

    /**
     * A desktop's question decision: each question with its options to pick or a free answer, and
     * a submit, open once every question has an answer, that sends the answers by question id as
     * the decision's answer (MultiActionTask 5).
     */
    public static void renderDecisionQuestions(CommandManager commands, FolderModel model, String deviceId, RemoteDecision decision,
            Modifier2 modifier, Composer composer, int changed) {
        AttachmentList feedback = (AttachmentList) composer.consume(AndroidLocals.LocalHapticFeedback);
        ParcelableMutableState answers = ScreenKit.state(composer, java.util.Collections.emptyMap());
        java.util.Map current = (java.util.Map) answers.getValue();
        ScreenKit.column(composer, modifier, 8.0f, () -> {
            for (Object item : decision.questions) {
                Question question = (Question) item;
                String answer = (String) current.get(question.id);
                Transform answerWith = value -> {
                    java.util.Map next = new java.util.LinkedHashMap(current);
                    next.put(question.id, value);
                    answers.setValue(next);
                    return UnitValue.INSTANCE;
                };
                ScreenKit.keyed(composer, question.id, () -> {
                    ScreenKit.text(composer, question.question, ScreenKit.BODY);
                    ScreenKit.row(composer, null, 8.0f, () -> {
                        for (Object option : question.options) {
                            ScreenKit.button(composer, option.equals(answer) ? ScreenKit.FILLED : ScreenKit.OUTLINED, (String) option, true,
                                    "decision.option", () -> answerWith.transform(option));
                        }
                    });
                    ScreenKit.textField(composer, answer == null || question.options.contains(answer) ? "" : answer,
                            ScreenKit.string(composer, R.string.approval_other_input), true, "decision.answer", answerWith::transform);
                });
            }
            ScreenKit.button(composer, ScreenKit.FILLED, ScreenKit.string(composer, R.string.action_submit),
                    current.size() == decision.questions.size(), "decision.submit",
                    () -> new MultiActionTask(feedback, commands, decision, deviceId, new java.util.LinkedHashMap(current), 5).invoke());
        });
    }

    /**
     * An approval decision's answers: Deny (MultiActionTask 6) and the accept button
     * (DecisionAcceptContent); each tells onDecision the answer before it sends it.
     */
    public static void renderDecisionActions(CommandManager commands, FolderModel model, String deviceId, RemoteDecision decision,
            Modifier2 modifier, boolean allowExpand, Transform onDecision, Composer composer, int changed) {
        AttachmentList feedback = (AttachmentList) composer.consume(AndroidLocals.LocalHapticFeedback);
        ThemeColors colors = (ThemeColors) composer.consume(LocalThemeColors.KEY);
        ScreenKit.row(composer, modifier, 8.0f, () -> {
            ScreenKit.button(composer, ScreenKit.OUTLINED, ScreenKit.string(composer, R.string.approval_deny), true, "decision.deny",
                    () -> new MultiActionTask(feedback, onDecision, commands, decision, deviceId, 6).invoke());
            new DecisionAcceptContent(colors, feedback, onDecision, commands, decision, deviceId, model.settings, decision.canAccept,
                    allowExpand).invoke(EmptyModifier.INSTANCE, composer, 0);
        });
    }

    /** The scope a disposable effect's body runs in. */
    public static final EffectScope EMPTY_STATE = EffectScope.INSTANCE;
    public static final ContentBlock TITLE_STYLE = AppButtons.TITLE_STYLE;
    public static final ContentBlock MUTED_STYLE = AppButtons.MUTED_STYLE;
    // The account-link button labels under the names the account card reads them by.
    public static final ContentBlock LABEL_STYLE = AppButtons.LABEL_STYLE;
    public static final ContentBlock HINT_STYLE = AppButtons.HINT_STYLE;
    public static final ContentBlock BODY_STYLE = AppButtons.BODY_STYLE;
    public static final ContentBlock CAPTION_STYLE = AppButtons.CAPTION_STYLE;
    // The sign-in reset confirm label, as the reset dialog's confirm button reads it.
    public static final ContentBlock WARNING_STYLE = AppButtons.WARNING_STYLE;

    private AppSupport() {
    }

    // Effects as screens call them with a composer; see Effects.
    public static void launchedEffect(Object key, Composer composer, kotlin.jvm.functions.Function2 block) {
        Effects.launched(composer, block, key);
    }

    public static void launchedEffect(Object key1, Object key2, kotlin.jvm.functions.Function2 block, Composer composer) {
        Effects.launched(composer, block, key1, key2);
    }

    public static void launchedEffectPair(Object key1, Object key2, kotlin.jvm.functions.Function2 block, Composer composer) {
        Effects.launched(composer, block, key1, key2);
    }

    public static void rememberSecondPairCallback(Object key1, Object key2, kotlin.jvm.functions.Function2 block, Composer composer) {
        Effects.launched(composer, block, key1, key2);
    }

    public static void disposableEffect(Object key, Transform effect, Composer composer) {
        Effects.disposable(composer, effect, key);
    }

    public static void disposableEffect(Object key1, Object key2, Transform effect, Composer composer) {
        Effects.disposable(composer, effect, key1, key2);
    }

    public static void rememberCallback(Object key, Transform effect, Composer composer) {
        Effects.disposable(composer, effect, key);
    }

    public static CoroutineScope rememberScope(Composer composer) {
        return Effects.rememberScope(composer);
    }

    /** Separates the even bits of x into its low half and the odd bits into its high half. */
    public static long bitMixLong(long x) {
        return Interleave.unshuffle(x);
    }

    /** Spreads each of the first len words of x over two words of z, a zero bit after each bit. */
    public static void spreadLongArray(int len, long[] x, long[] z) {
        Interleave.expand64To128(x, 0, len, z, 0);
    }

    public static boolean longEquals(long a, long b) {
        return a == b;
    }

    /** A corner radius of r on both axes, packed as two floats. */
    public static long floatPairToLong(float r) {
        long bits = Float.floatToRawIntBits(r) & 0xFFFFFFFFL;
        return (bits << 32) | bits;
    }

    public static int roundFloatToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static int toPixel(float value) {
        return roundFloatToInt(value);
    }

    public static Iterator wrapArray(Object[] array) {
        return Arrays.asList(array).iterator();
    }

    /**
     * The name prefix of a deliverable's file on the download shelf: the hex SHA-256 of the app
     * id, the key and the field (id and digest), so a file is found again only for that field.
     */
    public static String hashSigningInput(String appId, String key, FieldDescriptor field) {
        String input = appId + '\u001f' + key + '\u001f' + field.id + '\u001f' + field.digest;
        return sha256Base64(input.getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "-";
    }

    /** Lower-case hex SHA-256 of bytes, the form download descriptors carry their digest in. */
    public static String sha256Base64(byte[] bytes) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }

    private static JsonPrimitive primitive(String name, JsonObject json) {
        JsonElement element = json.get(name);
        return element instanceof JsonPrimitive && !(element instanceof JsonNull) ? (JsonPrimitive) element : null;
    }

    /** The string at name, or null when it is absent, null or not a string. */
    public static String readStringField(String name, JsonObject json) {
        JsonPrimitive p = primitive(name, json);
        return p != null && p.isString() ? p.getContent() : null;
    }

    public static Integer readIntegerField(String name, JsonObject json) {
        JsonPrimitive p = primitive(name, json);
        return p == null ? null : JsonElementKt.getIntOrNull(p);
    }

    public static Long readLongField(String name, JsonObject json) {
        JsonPrimitive p = primitive(name, json);
        return p == null ? null : JsonElementKt.getLongOrNull(p);
    }

    public static Boolean readBooleanField(String name, JsonObject json) {
        JsonPrimitive p = primitive(name, json);
        return p == null ? null : JsonElementKt.getBooleanOrNull(p);
    }

    // The compute client's readers, kept in ComputeParsers.
    public static ComputeTemplate parseTemplate(JsonObject json) {
        return ComputeParsers.parseTemplate(json);
    }

    public static ComputePod parsePodInfo(JsonObject json) {
        return ComputeParsers.parsePodInfo(json);
    }

    public static ComputeVoucher parseVoucher(JsonObject json) {
        return ComputeParsers.parseVoucher(json);
    }

    public static ComputeCompany parseCompany(JsonObject json) {
        return ComputeParsers.parseCompany(json);
    }

    public static PrivacyPolicy parsePolicy(JsonObject json) {
        return ComputeParsers.parsePolicy(json);
    }

    public static java.util.Map<String, Integer> readPortMap(JsonElement element) {
        return ComputeParsers.readPortMap(element);
    }

    /** Whether the packed offset lies in the rectangle; its right and bottom edges are outside. */
    /** The bounds of the coordinates' node in the root. */
    public static RectF2 transformRect(NodeCoordinates coordinates) {
        long topLeft = coordinates.mapOffset(0L);
        long size = coordinates.getSize();
        float left = IntPacking.highFloat(topLeft);
        float top = IntPacking.lowFloat(topLeft);
        return new RectF2(left, top, left + IntPacking.high(size), top + IntPacking.low(size));
    }

    public static boolean rectContainsPoint(long point, RectF2 rect) {
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) point);
        return x >= rect.left && x < rect.right && y >= rect.top && y < rect.bottom;
    }

    /** A labelled entry row (ComposeContentFunction 10's restart): the label above its value. */
    public static void labeledEntry(EntryModel entry, String label, String value, Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.fillWidth(), 2.0f, () -> {
            ScreenKit.text(composer, label, ScreenKit.CAPTION);
            ScreenKit.text(composer, value, ScreenKit.BODY);
        });
    }

    /** A new paint (Compose's Paint(), the Size stand-in). */
    public static Size createPaint() {
        return new Size();
    }
}
