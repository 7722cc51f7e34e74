package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;

// A channel message is sealed and signed by its author and opened by a member; a changed
// ciphertext, a wrong author or another channel key opens nothing, and an invalid body is not sealed.
// A sealed message is recorded in its channel's history as the sender's sync stores it.
public class EnvelopeCodecTest {
    private static final String ID = "0f8fad5b-d9cb-469f-a165-70867728950e";
    private static final Transform VALID = body -> EnvelopeCodec.isValidBody((JsonObject) body);

    private static CollabIdentity identity(int fill) {
        byte[] seed = new byte[32];
        Arrays.fill(seed, (byte) fill);
        return new CollabIdentity(seed, seed.clone());
    }

    private static JsonObject text(String text) {
        Map<String, JsonElement> body = new LinkedHashMap<>();
        body.put("kind", JsonElementKt.JsonPrimitive("text"));
        body.put("text", JsonElementKt.JsonPrimitive(text));
        return new JsonObject(body);
    }

    @Test
    public void sealedMessageOpensOnlyUnchanged() {
        CollabIdentity author = identity(3);
        CollabIdentity member = identity(4);
        LinkedHashMap keys = new LinkedHashMap();
        keys.put(author.publicIdentity.id, author.publicIdentity);
        keys.put(member.publicIdentity.id, member.publicIdentity);
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) 9);
        EnvelopeState channel = new EnvelopeState("team-1", "general", key, 2, keys, Collections.emptyList(), null);

        SealResult sealed = EnvelopeCodec.sealEnvelope(channel, author, 5, 1000, text("hello\tthere"), ID, new byte[12], VALID);
        JsonObject outer = sealed.payload;
        assertEquals("chat", ((kotlinx.serialization.json.JsonPrimitive) outer.get("kind")).getContent());
        byte[] bytes = outer.toString().getBytes(StandardCharsets.UTF_8);
        JsonObject opened = EnvelopeCodec.openEnvelope(channel, ID, author.publicIdentity.id, bytes, VALID);
        assertEquals(sealed.envelope, opened);
        assertEquals(5L, EnvelopeCodec.readLong("seq", opened));

        String ct = ((kotlinx.serialization.json.JsonPrimitive) outer.get("ct")).getContent();
        String flipped = (ct.charAt(0) == 'A' ? 'B' : 'A') + ct.substring(1);
        byte[] changed = outer.toString().replace(ct, flipped).getBytes(StandardCharsets.UTF_8);
        assertNull(EnvelopeCodec.openEnvelope(channel, ID, author.publicIdentity.id, changed, VALID));
        assertNull(EnvelopeCodec.openEnvelope(channel, ID, member.publicIdentity.id, bytes, VALID));
        byte[] otherKey = key.clone();
        otherKey[0] = 1;
        EnvelopeState rotated = new EnvelopeState("team-1", "general", otherKey, 2, keys, Collections.emptyList(), null);
        assertNull(EnvelopeCodec.openEnvelope(rotated, ID, author.publicIdentity.id, bytes, VALID));

        try {
            EnvelopeCodec.sealEnvelope(channel, author, 6, 1000, text("bell\u0007"), ID, new byte[12], VALID);
            fail("a control character was sealed");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void sealedMessageIsRecordedInItsChannel() {
        CollabIdentity author = identity(3);
        LinkedHashMap keys = new LinkedHashMap();
        keys.put(author.publicIdentity.id, author.publicIdentity);
        EnvelopeState channel = new EnvelopeState("team-1", "general", new byte[32], 1, keys, Collections.emptyList(), null);
        SealResult sealed = EnvelopeCodec.sealEnvelope(channel, author, 1, 1000, text("hello"), ID, new byte[12], VALID);

        GatewayClient histories = new GatewayClient(6, new StateHolder2(null, null));
        ChatMessageStore store = new ChatMessageStore(histories, "ann", null, null);
        ChatMessageStore.isValidMessage$default(store, new PendingItem(sealed.envelope, sealed.payload, Collections.emptyMap()), false, 0);
        assertEquals(ID, ((PendingItem) histories.getChatSession("general", null).items.get(0)).getItemId());
    }
}
