/*
 * Adapts single-argument calls onto methods of a bound receiver, picking one of many behaviours by
 * the integer variant fixed at construction. The constructor hands arity, owner class, name and
 * signature to FunctionReference and keeps the receiver there; transform then casts both the
 * receiver and the argument to the types its branch expects and either returns a value or
 * UnitValue.INSTANCE. Several branches validate JSON payloads and build typed lists, and others
 * start or stop coroutine work, update state flows or launch Android activities. Branch 3 builds
 * another DispatchLambda with variant 17, so the variants also call one another.
 */
package app.core;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.net.URI;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchLambda extends FunctionReferenceImpl implements CompletionHandler {
    /**
     * Selects the branch in transform; 0 to 27 have their own cases and every other value,
     * negative ones included, falls to the default listener branch.
     */
    public final int variant;

    public DispatchLambda(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object transform(Object obj) {
        // Any throwable from a branch, checked ones included, leaves through rethrow unchanged
        // rather than wrapped.
        try {
            UnitValue unitValue = UnitValue.INSTANCE;
            Object result = null;
            Object target = this.receiver;
            switch (this.variant) {
                // A true argument starts the owner; false launches one task per cached key when a
                // job exists, then empties the table and stops the owner.
                case 0: {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    CacheOwner owner = (CacheOwner) target;
                    MultiValueMap entries = owner.entries;
                    if (booleanValue) {
                        owner.start();
                    } else {
                        if (owner.job != null) {
                            // Walk every occupied slot of the hash table and launch a task for its key
                            Object[] keys = entries.keys;
                            // Each metadata long packs eight one-byte slot markers, and keys[(i <<
                            // 3) + slot] holds the key of byte slot of word i, so word 1, byte 2
                            // maps to key 10.
                            long[] metadata = entries.metadata;
                            // The loop visits words 0 through metadata.length - 2; an array of
                            // length 1 gives -1 and skips the scan entirely.
                            int length = metadata.length - 2;
                            if (length >= 0) {
                                int i = 0;
                                while (true) {
                                    long j = metadata[i];
                                    // Words that fail this mask test are skipped without looking
                                    // at their bytes.
                                    if (((((~j) << 7) & j) & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Gives 8 while i < length, because ~(negative) is
                                        // non-negative and shifts to 0, and 7 on the last word,
                                        // where ~0 shifts to 1; with length 1, word 0 scans 8
                                        // bytes and word 1 scans 7.
                                        int slotCount = 8 - ((~(i - length)) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A marker byte below 128 counts as an occupied slot;
                                            // shifting j right by 8 afterwards brings the next
                                            // marker into the low byte.
                                            if ((255 & j) < 128) {
                                                SizeValue sizeValue = (SizeValue) keys[(i << 3) + slot];
                                                Coroutines.launch(owner.getScope(), null, null, new PressCancelTask(owner, sizeValue, null, 0), 3);
                                            }
                                            j >>= 8;
                                        }
                                        // Only the last word yields a count below 8, so this ends
                                        // the scan right after it.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (i == length) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                        }
                        // Runs after the launches so every key has been handed to its task before
                        // the table is emptied; it also runs when job is null.
                        entries.clear();
                        owner.stop();
                    }
                    return unitValue;
                }
                case 1: {
                    String error = (String) obj;
                    // getClass is used here and below only to throw NullPointerException on a null
                    // argument or receiver before any work starts.
                    error.getClass();
                    ((TileStore) target).setError(error);
                    return unitValue;
                }
                case 2: {
                    URI uri = (URI) obj;
                    uri.getClass();
                    LinkLauncher linkLauncher = (LinkLauncher) target;
                    linkLauncher.getClass();
                    // Opens the URI as a browsable VIEW intent through the launcher's stored
                    // context.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri.toString())).addCategory("android.intent.category.BROWSABLE").addFlags(268435456);
                    intent.getClass();
                    try {
                        linkLauncher.context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // A missing handler activity is reported rather than thrown, so the branch
                        // still returns UnitValue.
                        linkLauncher.errorSink.reporter.report();
                    }
                    return unitValue;
                }
                case 3: {
                    String input = (String) obj;
                    input.getClass();
                    EncryptedCredentialStore encryptedCredentialStore = (EncryptedCredentialStore) target;
                    encryptedCredentialStore.getClass();
                    // The credential file's parent directory is the root for the per-input storage
                    // path; without a parent the branch goes to Require.fail and result stays
                    // null.
                    File parentFile = encryptedCredentialStore.credentialsDir.getParentFile();
                    if (parentFile != null) {
                        // Variant 17 routes to the fsync branch below, so the syncer syncs a File
                        // through this same store.
                        DispatchLambda syncDirectory = new DispatchLambda(1, encryptedCredentialStore, EncryptedCredentialStore.class, "syncDirectory", "syncDirectory(Ljava/io/File;)V", 0, 17);
                        CheckCurrentReference keyReference = new CheckCurrentReference(0, encryptedCredentialStore, EncryptedCredentialStore.class, "key", "key()Ljavax/crypto/SecretKey;", 0, 26);
                        TaskStoreConfig requestBuilder = new TaskStoreConfig();
                        requestBuilder.syncer = syncDirectory;
                        requestBuilder.keySource = keyReference;
                        // The input is hashed as UTF-8 with SHA-256, giving 32 bytes whatever the
                        // input length.
                        byte[] digest = MessageDigest.getInstance("SHA-256").digest(StringUtils.toUtf8Bytes(input));
                        requestBuilder.associatedData = digest;
                        Path resolve = parentFile.toPath().resolve("personal-todos");
                        requestBuilder.directory = resolve;
                        digest.getClass();
                        // URL-safe Base64 without padding makes the 32-byte digest a 43-character
                        // name with no slash or plus, usable as one path element.
                        String encodeToString = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
                        encodeToString.getClass();
                        requestBuilder.storePath = requestBuilder.syncPath = resolve.resolve(encodeToString);
                        result = requestBuilder;
                    } else {
                        Require.fail("Required value was null.");
                    }
                    return result;
                }
                case 4:
                    // The argument is treated as a string resource id and looked up in the
                    // receiver Context.
                    return ((Context) target).getString(((Number) obj).intValue());
                case 5: {
                    // Only a true argument bumps sessionVersion, but the retry check below runs
                    // for both values.
                    if (((Boolean) obj).booleanValue()) {
                        AuthSession authSession = (AuthSession) target;
                        authSession.sessionVersion++;
                    }
                    AuthSession authSession2 = (AuthSession) target;
                    // Retries only when the version has moved away from the saved one and the
                    // session reports itself expired.
                    if (authSession2.sessionVersion != authSession2.savedSessionVersion && authSession2.isExpired()) {
                        authSession2.retryOperation();
                    }
                    return unitValue;
                }
                case 6:
                    ((LogBuffer) target).appendLog((String) obj);
                    return unitValue;
                case 7: {
                    String eventId = (String) obj;
                    eventId.getClass();
                    LogBuffer logBuffer = (LogBuffer) target;
                    logBuffer.getClass();
                    ChatSync chatSync = logBuffer.session;
                    if (chatSync != null) {
                        DirectRoomHistory directRoomHistory = ((ChatUiState) logBuffer.getState().getValue()).history;
                        // A null history counts as a null anchor, which never equals the non-null
                        // eventId, so a job launches whenever a session exists and the mention is
                        // not already the anchor.
                        if (!Equality.areEqual(directRoomHistory != null ? directRoomHistory.anchorEventId : null, eventId)) {
                            logBuffer.launchJob(new MentionContextTask(logBuffer, chatSync, eventId, null, 0));
                        }
                    }
                    return unitValue;
                }
                case 8: {
                    StreamEvent streamEvent = (StreamEvent) obj;
                    streamEvent.getClass();
                    SessionController sessionController = (SessionController) target;
                    sessionController.getClass();
                    MutableStateFlow stateFlowImpl = sessionController.stateFlow;
                    Object currentState;
                    // Compare-and-set loop: it rereads the state and rebuilds the copy with the
                    // new stream event until no concurrent writer has changed the value in
                    // between.
                    while (!stateFlowImpl.compareAndSet(currentState = stateFlowImpl.getValue(), ChatState.copy$default((ChatState) currentState, false, false, null, streamEvent, null, false, false, null, null, null, null, 4079))) {
                    }
                    return unitValue;
                }
                case 9: {
                    kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement) obj;
                    element.getClass();
                    // Branches 10 and 11 below share one body, as do 12 and 13 and 21 to 23, so a
                    // variant change among them leaves behaviour unchanged.
                    return ((TeamKeyCodec) target).canonicalText2(element);
                }
                case 10: {
                    kotlinx.serialization.json.JsonObject envelope = (kotlinx.serialization.json.JsonObject) obj;
                    envelope.getClass();
                    ((EnvelopeCodec) target).getClass();
                    return EnvelopeCodec.isValidBody(envelope);
                }
                case 11: {
                    kotlinx.serialization.json.JsonObject envelope = (kotlinx.serialization.json.JsonObject) obj;
                    envelope.getClass();
                    ((EnvelopeCodec) target).getClass();
                    return EnvelopeCodec.isValidBody(envelope);
                }
                case 12: {
                    int intValue = ((Number) obj).intValue();
                    ((TeamProtocol) target).getClass();
                    // The argument sets the byte count; a negative value makes the array
                    // allocation throw NegativeArraySizeException.
                    byte[] bytes = new byte[intValue];
                    TeamProtocol.secureRandom.nextBytes(bytes);
                    return bytes;
                }
                case 13: {
                    int intValue = ((Number) obj).intValue();
                    ((TeamProtocol) target).getClass();
                    byte[] bytes = new byte[intValue];
                    TeamProtocol.secureRandom.nextBytes(bytes);
                    return bytes;
                }
                case 14:
                    ((ChatSessionManager) target).setDraft((String) obj);
                    return unitValue;
                case 15: {
                    kotlinx.serialization.json.JsonObject root = (kotlinx.serialization.json.JsonObject) obj;
                    root.getClass();
                    ((InboxRepository) target).getClass();
                    // Parses an inbox payload; every check below ends in Require.fail, and one bad
                    // message rejects the whole list rather than being skipped.
                    kotlinx.serialization.json.JsonArray messagesArray = JsonElements.asArray((kotlinx.serialization.json.JsonElement) JsonObjectsKt.get("messages", root));
                    List messageList = messagesArray;
                    // More than 50 messages rejects the payload before any element is read.
                    if (messageList.size() <= 50) {
                        // Ids are collected across messages so that add returning false flags a
                        // duplicate; an id of 0 or below fails before the set is touched.
                        Set<Long> seenIds = new LinkedHashSet<>();
                        ArrayList messages = new ArrayList(CollectionUtils2.collectionSizeOrDefault(messagesArray, 10));
                        for (kotlinx.serialization.json.JsonElement element : (List<kotlinx.serialization.json.JsonElement>) messageList) {
                            kotlinx.serialization.json.JsonObject message = JsonElements.asObject(element);
                            kotlinx.serialization.json.JsonPrimitive idPrimitive = JsonElements.asPrimitive((kotlinx.serialization.json.JsonElement) JsonObjectsKt.get("id", message));
                            if (idPrimitive.isString()) {
                                Require.fail("Failed requirement.");
                                return result;
                            }
                            long id = JsonElements.asLong(idPrimitive);
                            if (!(id > 0 && seenIds.add(id))) {
                                Require.fail("Failed requirement.");
                                return result;
                            }
                            String platform = InboxRepository.readStringField("platform", message);
                            int platformLength = platform.length();
                            // Platform must be 1 to 48 characters, each between '!' and '~'
                            // inclusive, so "sms" passes while "my app" fails on its space.
                            if (!(1 <= platformLength && platformLength < 49)) {
                                Require.fail("Failed requirement.");
                                return result;
                            }
                            for (int i = 0; i < platform.length(); i++) {
                                char charValue = platform.charAt(i);
                                if ('!' > charValue || charValue >= '\u007f') {
                                    Require.fail("Failed requirement.");
                                    return result;
                                }
                            }
                            // Text and reply are read but, unlike the other fields, not checked
                            // here.
                            String text = InboxRepository.readStringField("text", message);
                            String reply = InboxRepository.readStringField("reply", message);
                            // Uppercasing with Locale.ROOT keeps the enum lookup independent of
                            // the device locale; a status with no matching JobStatus name makes
                            // valueOf throw IllegalArgumentException.
                            String statusName = InboxRepository.readStringField("status", message).toUpperCase(Locale.ROOT);
                            statusName.getClass();
                            JobStatus status = JobStatus.valueOf(statusName);
                            kotlinx.serialization.json.JsonPrimitive createdPrimitive = JsonElements.asPrimitive((kotlinx.serialization.json.JsonElement) JsonObjectsKt.get("created_at", message));
                            if (createdPrimitive.isString()) {
                                Require.fail("Failed requirement.");
                                return result;
                            }
                            long createdAt = JsonElements.asLong(createdPrimitive);
                            // createdAt must be at least 0 and strictly below 253402300800.
                            if (!(0 <= createdAt && createdAt < 253402300800L)) {
                                Require.fail("Failed requirement.");
                                return result;
                            }
                            messages.add(new InboxMessage(id, platform, text, reply, status, createdAt));
                        }
                        // Messages keep the payload order; an empty array yields an empty list.
                        return messages;
                    }
                    Require.fail("Failed requirement.");
                    return result;
                }
                case 16:
                    ((DefaultJob) target).handleError((Throwable) obj);
                    return unitValue;
                case 17: {
                    File file = (File) obj;
                    file.getClass();
                    EncryptedCredentialStore encryptedCredentialStore = (EncryptedCredentialStore) target;
                    encryptedCredentialStore.getClass();
                    // Forces the given file to storage; branch 3 wires this into its task store
                    // config as the syncer.
                    EncryptedCredentialStore.fsyncFile(file);
                    return unitValue;
                }
                case 18: {
                    DeviceRecord deviceRecord = (DeviceRecord) obj;
                    deviceRecord.getClass();
                    FriendsStore friendsStore = (FriendsStore) target;
                    friendsStore.getClass();
                    friendsStore.launchUpdate(new RemoveFriendBlock(friendsStore, deviceRecord, null));
                    return unitValue;
                }
                case 19: {
                    kotlinx.serialization.json.JsonObject json = (kotlinx.serialization.json.JsonObject) obj;
                    json.getClass();
                    JsonArrayFactory jsonArrayFactory = (JsonArrayFactory) target;
                    jsonArrayFactory.getClass();
                    return JsonArrayFactory.create(json);
                }
                case 20: {
                    kotlinx.serialization.json.JsonObject root = (kotlinx.serialization.json.JsonObject) obj;
                    root.getClass();
                    WorkspaceRules workspaceRules = (WorkspaceRules) target;
                    workspaceRules.getClass();
                    // Parses a workspace list, rejecting the whole payload on the first bad item,
                    // like the inbox branch.
                    kotlinx.serialization.json.JsonArray itemsArray = JsonElements.asArray((kotlinx.serialization.json.JsonElement) JsonObjectsKt.get("items", root));
                    List itemList = itemsArray;
                    // More than 20 items rejects the payload before parsing.
                    if (itemList.size() <= 20) {
                        ArrayList workspaces = new ArrayList(CollectionUtils2.collectionSizeOrDefault(itemsArray, 10));
                        for (kotlinx.serialization.json.JsonElement element : (List<kotlinx.serialization.json.JsonElement>) itemList) {
                            kotlinx.serialization.json.JsonObject item = JsonElements.asObject(element);
                            String rawName = JsonFields.readString("name", item);
                            String name = StringsKt.trim(rawName).toString();
                            int codePointCount = name.codePointCount(0, name.length());
                            // The trimmed name must have 1 to 80 code points, so an emoji counts
                            // once although it uses two chars, while the codePoints predicate is
                            // applied to the untrimmed raw name.
                            if (!(1 <= codePointCount && codePointCount < 81 && rawName.codePoints().noneMatch(new WorkspaceRules.ControlChars(0)))) {
                                Require.fail("Failed requirement.");
                                return result;
                            }
                            String companyId = JsonFields.readString("companyId", item);
                            if (!WorkspaceRules.companyIdPattern.matches(companyId)) {
                                Require.fail("Failed requirement.");
                                return result;
                            }
                            String ownerAccountId = JsonFields.readString("ownerAccountId", item);
                            if (!WorkspaceRules.ownerIdPattern.matches(ownerAccountId)) {
                                Require.fail("Failed requirement.");
                                return result;
                            }
                            String joinPolicy = JsonFields.readString("joinPolicy", item);
                            // Only the two listed join policies are accepted, compared
                            // case-sensitively.
                            if (!ArrayUtil.asList(new String[]{"invite_only", "approval"}).contains(joinPolicy)) {
                                Require.fail("Failed requirement.");
                                return result;
                            }
                            WorkspaceRules rules = WorkspaceRules.INSTANCE;
                            // Missing revision defaults to 1, and missing timestamps default to 0.
                            long revision = WorkspaceRules.readLong(item, "revision", 1L);
                            long createdAt = WorkspaceRules.readLong(item, "createdAt", 0L);
                            long updatedAt = WorkspaceRules.readLong(item, "updatedAt", 0L);
                            String role = JsonFields.readString("role", item);
                            if (!WorkspaceRules.roles.contains(role)) {
                                Require.fail("Failed requirement.");
                                return result;
                            }
                            workspaces.add(new Attributes(companyId, name, ownerAccountId, joinPolicy, revision, createdAt, updatedAt, role));
                        }
                        // Keeps the first item per companyId; if any were dropped the sizes differ
                        // and the payload fails, so ids a, b, a give 2 against 3 and are rejected.
                        HashSet seenCompanyIds = new HashSet();
                        ArrayList uniqueWorkspaces = new ArrayList();
                        int size = workspaces.size();
                        int index = 0;
                        while (index < size) {
                            Object next = workspaces.get(index);
                            index++;
                            if (seenCompanyIds.add(((Attributes) next).companyId)) {
                                uniqueWorkspaces.add(next);
                            }
                        }
                        if (uniqueWorkspaces.size() == workspaces.size()) {
                            // Returns the original list, since equal sizes show it had no
                            // duplicates.
                            return workspaces;
                        }
                        Require.fail("Failed requirement.");
                        return result;
                    }
                    Require.fail("Failed requirement.");
                    return result;
                }
                case 21: {
                    kotlinx.serialization.json.JsonObject profile = (kotlinx.serialization.json.JsonObject) obj;
                    profile.getClass();
                    ((SocialApi) target).getClass();
                    return SocialApi.parseProfile(profile);
                }
                case 22: {
                    kotlinx.serialization.json.JsonObject profile = (kotlinx.serialization.json.JsonObject) obj;
                    profile.getClass();
                    ((SocialApi) target).getClass();
                    return SocialApi.parseProfile(profile);
                }
                case 23: {
                    kotlinx.serialization.json.JsonObject profile = (kotlinx.serialization.json.JsonObject) obj;
                    profile.getClass();
                    ((SocialApi) target).getClass();
                    return SocialApi.parseProfile(profile);
                }
                case 24: {
                    SyncScope searchRows = (SyncScope) obj;
                    searchRows.getClass();
                    SearchStore searchStore = (SearchStore) target;
                    searchStore.getClass();
                    MutableStateFlow stateFlow = searchStore.stateFlow;
                    // While a read is in progress, the running search job is cancelled and the
                    // state reset before the new load begins.
                    if (((TeamActivityState) stateFlow.getValue()).reading) {
                        kotlinx.coroutines.Job searchJob = searchStore.searchJob;
                        if (searchJob != null) {
                            searchJob.cancel(null);
                        }
                        stateFlow.setValue(TeamActivityState.copy$default((TeamActivityState) stateFlow.getValue(), null, false, false, false, null, null, null, null, null, null, 260863));
                    }
                    // Search rows load with true and tasks in branch 25 with false; LaunchBlock's
                    // last argument picks its body, 15 here and 17 there.
                    searchStore.runLoad(true, new LaunchBlock(searchStore, searchRows, null, 15));
                    return unitValue;
                }
                case 25: {
                    AssignedTask task = (AssignedTask) obj;
                    task.getClass();
                    SearchStore searchStore = (SearchStore) target;
                    searchStore.getClass();
                    searchStore.runLoad(false, new LaunchBlock(searchStore, task, null, 17));
                    return unitValue;
                }
                case 26: {
                    String key = (String) obj;
                    key.getClass();
                    MemberIndex memberIndex = (MemberIndex) target;
                    memberIndex.getClass();
                    return Boolean.valueOf(memberIndex.members.containsKey(key));
                }
                case 27: {
                    long millis = ((DelayDuration) obj).millis;
                    ScopeOwner scopeOwner = (ScopeOwner) target;
                    scopeOwner.getClass();
                    // Nothing is scheduled when the scope owner has no handler for the primary
                    // spec; otherwise the delay in milliseconds goes with the handler into a
                    // launched block.
                    TimedCallback timedCallback = (TimedCallback) Coroutines.getHandler(scopeOwner, SharedSpecs.primarySpec);
                    if (timedCallback != null) {
                        DelayAction delayAction = new DelayAction(scopeOwner, millis);
                        Coroutines.launch(scopeOwner.getScope(), null, null, new ContextMenuLaunch(scopeOwner, timedCallback, delayAction, null, 18), 3);
                    }
                    return unitValue;
                }
                default: {
                    // Any variant without its own case registers the argument as a listener; the
                    // list receives every call, so the same listener can be added twice.
                    Transform listener = (Transform) obj;
                    ((ListenerHost) target).listeners.add(listener);
                    return unitValue;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler's need
            // for a terminating statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
