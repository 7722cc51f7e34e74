/*
 * One transform that holds four unrelated bodies in eight untyped slots, picked by variant.
 * Variant 0 streams input through a chunk handler. Variants 1 and 2 fill a lazy list with headers
 * and rows. Variant 3 finds or creates a signed collaboration record and seals one encrypted
 * envelope per recipient. Each constructor fixes the variant and decides which slot holds which
 * value, so transform's casts must match that constructor's argument order.
 */
package app.core;

import kotlinx.serialization.json.JsonObjectBuilder;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.bouncycastle.math.ec.rfc7748.X25519;

/**
 * Function body shared by several call sites; {@code variant} selects which one runs.
 */
public final class MultiStepWorker implements Transform, ob1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * 0, 1 and 2 pick their own case; 3, the only other value any constructor sets, falls to the
     * default case.
     */
    public final int variant;

    /**
     * The variant 2 form: three lists plus the theme colours, message and callbacks used to render
     * their rows.
     */
    public MultiStepWorker(List list, List list1, List list2, ThemeColors themeColors, ChatMessage chatMessage, Transform transform, Function2 function2, Supplier2 supplier2) {
        this.variant = 2;
        this.first = list;
        this.second = list1;
        this.third = list2;
        this.fourth = themeColors;
        this.fifth = chatMessage;
        this.sixth = transform;
        this.seventh = function2;
        this.eighth = supplier2;
    }

    /** Variants 1 and 2 are a lazy list's content, which LazyColumn takes as an ob1. */
    @Override
    public final Object h(Object input) {
        return transform(input);
    }

    @Override
    public final Object invoke(Object input) {
        return transform(input);
    }

    @Override
    public final Object transform(Object input) {
        // Every slot is read once up front; each case then casts the ones it needs.
        int i = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object eighthValue = this.eighth;
        Object sixthValue = this.sixth;
        Object seventhValue = this.seventh;
        Object fifthValue = this.fifth;
        Object thirdValue = this.third;
        Object fourthValue = this.fourth;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0: {
                CoroutineContext requestScope = (CoroutineContext) firstValue;
                InferenceClient inferenceClient = (InferenceClient) secondValue;
                Flag flag = (Flag) thirdValue;
                Box box = (Box) fourthValue;
                IntRef intRef = (IntRef) fifthValue;
                StringBuilder sb = (StringBuilder) seventhValue;
                Transform transform = (Transform) sixthValue;
                LinkedHashMap content = (LinkedHashMap) eighthValue;
                InputStream inputStream = (InputStream) input;
                // Reads the stream in 65536-byte chunks and passes each to a handler that shares
                // the scope, client, flag, box, counter, builder, callback and map given here.
                Assertions2.readStream(inputStream, 65536, new ChatStreamParser(requestScope, inferenceClient, flag, box, intRef, sb, transform, content));
                return unitValue;
            }
            case 1: {
                Supplier2 supplier2 = (Supplier2) firstValue;
                Function2 headerAction = (Function2) secondValue;
                Transform transform3 = (Transform) sixthValue;
                List list = (List) thirdValue;
                MutableState mutableState = (MutableState) fourthValue;
                ValueState valueState = (ValueState) fifthValue;
                LogBuffer logBuffer = (LogBuffer) seventhValue;
                ValueState chatState = (MutableState) eighthValue;
                LazyListBuilder scope = (LazyListBuilder) input;
                // Each optional header row is added only when its action is present.
                if (supplier2 != null) {
                    LazyListBuilder.addItem(scope, null, new ComposableBlock(198170661, new ActionItemContent(supplier2, 0), true), 3);
                }
                if (headerAction != null) {
                    LazyListBuilder.addItem(scope, null, new ComposableBlock(-874618482, new UiActionLambda(mutableState, 1), true), 3);
                }
                // Persona rows need a selection callback. With no callback and no header action, a
                // hint row is shown in their place.
                if (transform3 != null) {
                    // personas without a non-local model entry of the same id
                    ArrayList personas = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    personaLoop:
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        BotPersona persona = (BotPersona) next;
                        List currentEntries = (List) valueState.getValue();
                        if (currentEntries == null || !currentEntries.isEmpty()) {
                            for (ModelEntry entry : (List<ModelEntry>) currentEntries) {
                                // A persona is left out when some entry has the same id and a
                                // source other than "local"; its model row stands in for it.
                                if (Equality.areEqual(entry.id, persona.id) && !Equality.areEqual(entry.source, "local")) {
                                    continue personaLoop;
                                }
                            }
                        }
                        personas.add(next);
                    }
                    // Adds one row per kept persona, using a key mapper, a content type and a row
                    // renderer that all share the filtered list.
                    scope.addItems(personas.size(), new ConnectionTask(4, new ActionMapper(29), personas), new Mapper(0, personas), new ComposableBlock(802480018, new PersonaRowContent(personas, transform3, 0), true));
                } else if (headerAction == null) {
                    LazyListBuilder.addItem(scope, null, new ComposableBlock(1035256164, new EmptyHintContent(3, logBuffer), true), 3);
                }
                // model entries, leaving out local ones that a persona already covers
                Iterable allEntries = (List) valueState.getValue();
                ArrayList models = new ArrayList<>();
                entryLoop:
                for (Object next : allEntries) {
                    ModelEntry entry = (ModelEntry) next;
                    // A local entry is dropped when a persona already has its id. For example,
                    // personas {a} and entries {a/local, a/remote} leave only a/remote here, and
                    // that same remote entry also removed persona a above.
                    if (Equality.areEqual(entry.source, "local") && (list == null || !list.isEmpty())) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            if (((BotPersona) iterator.next()).id.equals(entry.id)) {
                                continue entryLoop;
                            }
                        }
                    }
                    models.add(next);
                }
                scope.addItems(models.size(), new ConnectionTask(5, new ValueMapper(0), models), new Mapper(1, models), new ComposableBlock(802480018, new ModelRowContent(0, models), true));
                // A placeholder item goes in first when the chat has no items; the chat rows
                // follow it.
                if (((ChatUiState) chatState.getValue()).items.isEmpty()) {
                    LazyListBuilder.addItem(scope, null, Equality.EMPTY_CHAT_ITEM, 3);
                }
                List items = ((ChatUiState) chatState.getValue()).items;
                scope.addItems(items.size(), new ConnectionTask(3, new ValueMapper(1), items), new Mapper(1, items), new ComposableBlock(802480018, new ChatListItemContent(items, logBuffer, chatState, 0), true));
                return unitValue;
            }
            case 2: {
                List list3 = (List) firstValue;
                List list4 = (List) secondValue;
                List list5 = (List) thirdValue;
                ThemeColors themeColors = (ThemeColors) fourthValue;
                ChatMessage chatMessage = (ChatMessage) fifthValue;
                Transform transform4 = (Transform) sixthValue;
                Function2 function2 = (Function2) seventhValue;
                Supplier2 supplier22 = (Supplier2) eighthValue;
                LazyListBuilder scope2 = (LazyListBuilder) input;
                // The "empty" row appears only when all three lists are empty. Every non-empty
                // list gets a header keyed "cloud_hdr", "hosts_hdr" or "kb_hdr", followed by its
                // rows.
                if (list3.isEmpty() && list4.isEmpty() && list5.isEmpty()) {
                    LazyListBuilder.addItem(scope2, "empty", new ComposableBlock(-548324474, new MenuContentRenderer(themeColors, 27), true), 2);
                }
                if (!list4.isEmpty()) {
                    LazyListBuilder.addItem(scope2, "cloud_hdr", AppHelpers2.CACHE_KEY_B, 2);
                    // Only cloud rows get a key mapper; host and knowledge-base rows pass null
                    // keys.
                    scope2.addItems(list4.size(), new ConnectionTask(16, new IconSpec(1), list4), new Mapper(7, list4), new ComposableBlock(802480018, new CloudRowContent(list4, chatMessage, transform4, themeColors, 0), true));
                }
                if (!list3.isEmpty()) {
                    LazyListBuilder.addItem(scope2, "hosts_hdr", AppHelpers2.CACHE_KEY_C, 2);
                    scope2.addItems(list3.size(), null, new Mapper(8, list3), new ComposableBlock(802480018, new ChatListItemContent(list3, function2, themeColors, 2), true));
                }
                if (!list5.isEmpty()) {
                    LazyListBuilder.addItem(scope2, "kb_hdr", AppHelpers2.CACHE_KEY_D, 2);
                    scope2.addItems(list5.size(), null, new Mapper(6, list5), new ComposableBlock(802480018, new ChatListItemContent(list5, supplier22, themeColors, 1), true));
                }
                return unitValue;
            }
            default: {
                PageItem page = (PageItem) firstValue;
                RecordSyncer syncer = (RecordSyncer) secondValue;
                Box box = (Box) fourthValue;
                CollabIdentity identity = (CollabIdentity) thirdValue;
                String text = (String) fifthValue;
                String key = (String) seventhValue;
                Challenge challenge = (Challenge) sixthValue;
                String type = (String) eighthValue;
                JsonObject record = (JsonObject) input;
                // Validates the request and yields the operation; its context is the channel, and
                // from, error, operation and body are read below.
                CollabOp op = RecordSyncer.validateRecord(syncer, identity, text, key, challenge, type, page, record);
                ChannelState channel = (ChannelState) op.context;
                ArrayList records = RecordSyncer.listRecords(page, record);
                int size = records.size();
                int found = 0;
                Object match = null;
                int index = 0;
                // the only record with this type and key; none if there are none or several
                while (true) {
                    if (index < size) {
                        Object next = records.get(index);
                        index++;
                        RecordEntry entry = (RecordEntry) next;
                        if (!Equality.areEqual(entry.type, type) || !Equality.areEqual(entry.key, key)) {
                            continue;
                        }
                        // The first match is kept. A second match falls through to clear match.
                        // For example, records [x(type,key), y(type,key)] yield no match, while
                        // [x(type,key), z(other)] yield x.
                        if (found == 0) {
                            match = next;
                            found = 1;
                            continue;
                        }
                    } else if (found != 0) {
                        break;
                    }
                    match = null;
                    break;
                }
                RecordEntry existing = (RecordEntry) match;
                // An existing record is reused as is; the box gets it and the unchanged input is
                // returned.
                if (existing != null) {
                    box.value = existing;
                } else {
                    // The next sequence number is one past the largest seq among records of this
                    // type on the channel. For example, seqs 3 and 7 give 8, and no records give
                    // 1.
                    ArrayList sameChannel = new ArrayList<>();
                    int channelSize = records.size();
                    int position = 0;
                    while (position < channelSize) {
                        Object next = records.get(position);
                        position++;
                        RecordEntry entry = (RecordEntry) next;
                        if (Equality.areEqual(entry.type, type) && Equality.areEqual(entry.channel, channel.channelId)) {
                            sameChannel.add(next);
                        }
                    }
                    Iterator iterator = sameChannel.iterator();
                    Long maxSeq;
                    if (!iterator.hasNext()) {
                        maxSeq = null;
                    } else {
                        maxSeq = ((RecordEntry) iterator.next()).seq;
                        while (iterator.hasNext()) {
                            Long candidate = ((RecordEntry) iterator.next()).seq;
                            if (((Comparable) maxSeq).compareTo((Object) candidate) < 0) {
                                maxSeq = candidate;
                            }
                        }
                    }
                    long seq = (maxSeq != null ? maxSeq.longValue() : 0L) + 1L;
                    // The Lamport value is one past the largest lamport over all listed records,
                    // whatever their type or channel.
                    Iterator allIterator = records.iterator();
                    Long maxLamport;
                    if (!allIterator.hasNext()) {
                        maxLamport = null;
                    } else {
                        maxLamport = ((RecordEntry) allIterator.next()).lamport;
                        while (allIterator.hasNext()) {
                            Long candidate = ((RecordEntry) allIterator.next()).lamport;
                            if (((Comparable) maxLamport).compareTo((Object) candidate) < 0) {
                                maxLamport = candidate;
                            }
                        }
                    }
                    long lamport = (maxLamport != null ? maxLamport.longValue() : 0L) + 1L;
                    // The wall-clock reading becomes issuedMs.
                    long now = ((Number) TimeSources.WALL_CLOCK.invoke()).longValue();
                    String from = (String) op.from;
                    DeviceKeys self = identity.localMember;
                    boolean active = channel.active;
                    TeamInfo team = channel.team;
                    LinkedHashMap members = team.members;
                    // Every failed requirement leaves this block through Checks.fail; if that
                    // returns, the record is cleared and null is returned.
                    seal: {
                        // only an active, writable channel may get a new record, signed by this member
                        if (active && !channel.frozen && (String) op.error == null && Equality.areEqual(from, self.id) && Equality.areEqual(members.get(from), self)) {
                            JsonObjectBuilder builder = new JsonObjectBuilder();
                            AppHelpers.putString(builder, "domain", "examplehub.ext/1");
                            AppHelpers.putString(builder, "mode", "record");
                            AppHelpers.putString(builder, "team", team.id);
                            AppHelpers.putString(builder, "channel", channel.channelId);
                            builder.put("keyVersion", JsonValues.ofNumber(channel.keyVersion));
                            AppHelpers.putString(builder, "from", from);
                            builder.put("audience", CryptoUtil.encodeAudience(channel.audienceFor(from)));
                            AppHelpers.putString(builder, "op", (String) op.operation);
                            AppHelpers.putString(builder, "name", "todo.transition");
                            builder.put("revision", JsonValues.ofNumber(1));
                            builder.put("issuedMs", JsonValues.ofNumber(now));
                            AppHelpers.putString(builder, "basis", channel.basis);
                            builder.put("seq", JsonValues.ofNumber(seq));
                            builder.put("lamport", JsonValues.ofNumber(lamport));
                            builder.put("expiresMs", JsonNull.INSTANCE);
                            builder.put("body", (JsonObject) op.body);
                            JsonObject unsigned = builder.build();
                            TeamKeyCodec codec = TeamKeyCodec.INSTANCE;
                            // The signature covers the canonical form of every field except sig;
                            // sig is then added to a copy.
                            JsonPrimitive signature = JsonValues.ofString(identity.sign(TextBytes.encode(codec.canonicalize(unsigned))));
                            Map signed;
                            // An empty record gets a one-entry map instead of a copy.
                            if (unsigned.isEmpty()) {
                                signed = Collections.singletonMap("sig", signature);
                            } else {
                                AbstractMap copy = new LinkedHashMap<>(unsigned);
                                copy.put("sig", signature);
                                signed = copy;
                            }
                            // The signed record is parsed back from its canonical bytes, so the
                            // entry kept in the box has exactly the content that was signed.
                            box.value = RecordParser.parse(TextBytes.encode(codec.canonicalize(new JsonObject(signed))), self);
                            Map envelopes = new LinkedHashMap<>();
                            Object current = box.value;
                            if (current == null) {
                                Equality.throwUninitialized("record");
                                throw null;
                            }
                            // The recipient list comes from the parsed record, not from the
                            // channel audience.
                            ArrayList recipients = ((RecordEntry) current).recipients;
                            int recipientCount = recipients.size();
                            int recipientIndex = 0;
                            // one envelope per recipient, sealed to the recipient's X25519 key
                            while (recipientIndex < recipientCount) {
                                Object next = recipients.get(recipientIndex);
                                recipientIndex++;
                                String recipientId = (String) next;
                                Object boxed = box.value;
                                if (boxed == null) {
                                    Equality.throwUninitialized("record");
                                    throw null;
                                }
                                RecordEntry sealed = (RecordEntry) boxed;
                                DeviceKeys recipient = (DeviceKeys) MapUtils.getValue(recipientId, members);
                                // Each recipient gets its own fresh 32-byte ephemeral X25519
                                // secret and 12-byte nonce.
                                byte[] ephemeralSecret = new byte[32];
                                SecureRandom random = CryptoUtil.RANDOM;
                                random.nextBytes(ephemeralSecret);
                                byte[] nonce = new byte[12];
                                random.nextBytes(nonce);
                                ArrayList sealedRecipients = sealed.recipients;
                                String recipientKeyId = recipient.id;
                                // Sealing goes ahead only for a recipient that the record lists
                                // and whose id equals the fingerprint of its identity key.
                                if (sealedRecipients.contains(recipientKeyId) && Equality.areEqual(recipientKeyId, CryptoUtil.fingerprint(recipient.identityKey))) {
                                    JsonObject header = Envelopes.recipientHeader(sealed, recipientKeyId);
                                    // The canonical signed record is the associated data, which
                                    // binds each envelope to this exact record.
                                    byte[] associatedData = TextBytes.encode(codec.canonicalize(sealed.json));
                                    byte[] ephemeralPublic = new byte[32];
                                    // The ephemeral public key is placed in the header as epk, so
                                    // the header passed to seal already names the key used.
                                    X25519.generatePublicKey(ephemeralSecret, 0, ephemeralPublic, 0);
                                    String ephemeralText = TeamKeyCodec.encodeBase64(ephemeralPublic);
                                    byte[] recipientPublic = TeamKeyCodec.decodeBase64(recipient.agreementKey);
                                    JsonPrimitive ephemeralValue = JsonValues.ofString(ephemeralText);
                                    Map headerWithKey;
                                    if (header.isEmpty()) {
                                        headerWithKey = Collections.singletonMap("epk", ephemeralValue);
                                    } else {
                                        AbstractMap copy = new LinkedHashMap<>(header);
                                        copy.put("epk", ephemeralValue);
                                        headerWithKey = copy;
                                    }
                                    JsonObject boundHeader = new JsonObject(headerWithKey);
                                    SealedBox sealedBox = codec.seal(recipientPublic, ephemeralSecret, nonce, associatedData, new KeyDerivation("examplehub.ext/1/recipient", header, boundHeader));
                                    Pair[] pairs = new Pair[3];
                                    JsonPrimitive epk = JsonValues.ofString(sealedBox.ephemeralKey);
                                    pairs[0] = new Pair("epk", epk);
                                    JsonPrimitive ciphertext = JsonValues.ofString(sealedBox.ciphertext);
                                    pairs[1] = new Pair("ct", ciphertext);
                                    JsonPrimitive nonceValue = JsonValues.ofString(sealedBox.nonce);
                                    pairs[2] = new Pair("nonce", nonceValue);
                                    // The envelope is the recipient header plus epk, ct and nonce.
                                    // A key that appears in both takes its value from the second
                                    // map.
                                    LinkedHashMap envelope = MapUtils.plus(header, MapUtils.mapOf(pairs));
                                    byte[] encoded = TextBytes.encode(codec.canonicalize(new JsonObject(envelope)));
                                    // Only envelopes whose canonical encoding is at most 65536
                                    // bytes are stored, base64-encoded and keyed by recipient id.
                                    if (encoded.length <= 65536) {
                                        String encodedText = TeamKeyCodec.encodeBase64(encoded);
                                        JsonPrimitive envelopeValue = JsonValues.ofString(encodedText);
                                        envelopes.put(recipientId, envelopeValue);
                                        continue;
                                    }
                                    Checks.fail("Failed requirement.");
                                    break seal;
                                }
                                Checks.fail("Failed requirement.");
                                break seal;
                            }
                            JsonObject sealedEnvelopes = new JsonObject(envelopes);
                            Object result = box.value;
                            if (result == null) {
                                Equality.throwUninitialized("record");
                                throw null;
                            }
                            // Reached once every recipient has an envelope; merges the signed
                            // entry and the envelopes into the input record.
                            return RecordSyncer.sealRecord(record, (RecordEntry) result, sealedEnvelopes);
                        }
                        Checks.fail("Failed requirement.");
                    }
                    record = null;
                }
                return record;
            }
        }
    }

    /**
     * The variant 0 form: the streaming context that the chunk handler needs.
     */
    public MultiStepWorker(CoroutineContext requestScope, InferenceClient inferenceClient, Flag flag, Box box, IntRef intRef, StringBuilder builder, Transform transform, LinkedHashMap map) {
        this.variant = 0;
        this.first = requestScope;
        this.second = inferenceClient;
        this.third = flag;
        this.fourth = box;
        this.fifth = intRef;
        this.seventh = builder;
        this.sixth = transform;
        this.eighth = map;
    }

    /**
     * The variant 1 form: optional actions, personas, the model-entry state and the chat state.
     */
    public MultiStepWorker(Supplier2 supplier2, Function2 headerAction, Transform transform, List list, MutableState mutableState, ValueState valueState, LogBuffer logBuffer, MutableState chatState) {
        this.variant = 1;
        this.first = supplier2;
        this.second = headerAction;
        this.sixth = transform;
        this.third = list;
        this.fourth = mutableState;
        this.fifth = valueState;
        this.seventh = logBuffer;
        this.eighth = chatState;
    }

    /**
     * The variant 3 form: the page, syncer, identity, lookup type and key, plus the box that
     * receives the found or created record.
     */
    public MultiStepWorker(PageItem page, RecordSyncer syncer, Box box, CollabIdentity identity, String text, String key, Challenge challenge, String type) {
        this.variant = 3;
        this.first = page;
        this.second = syncer;
        this.fourth = box;
        this.third = identity;
        this.fifth = text;
        this.seventh = key;
        this.sixth = challenge;
        this.eighth = type;
    }
}
