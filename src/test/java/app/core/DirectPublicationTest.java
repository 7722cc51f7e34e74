package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;

// A direct space created by one device is opened by its peer with the same channel key; a
// publication whose signed content was changed is refused.
public class DirectPublicationTest {
    private static CollabIdentity identity(int fill) {
        byte[] seed = new byte[32];
        Arrays.fill(seed, (byte) fill);
        return new CollabIdentity(seed, seed.clone());
    }

    private static GroupBinding person(String publicId, String name, CollabIdentity device) {
        DeviceKeys keys = device.publicIdentity;
        return new GroupBinding(publicId, name, Collections.singletonList(new DeviceRecord(0L, keys.deviceId, keys.signKey, keys.boxKey)));
    }

    private static JsonObject open(JsonObject publication) {
        Map<String, JsonElement> metadata = new LinkedHashMap<>();
        metadata.put("closed", JsonElementKt.JsonPrimitive(false));
        metadata.put("publication", publication);
        return new JsonObject(metadata);
    }

    @Test
    public void peerOpensTheDirectSpaceUnchangedOnly() {
        CollabIdentity ann = identity(5);
        CollabIdentity bob = identity(6);
        List<GroupBinding> people = Arrays.asList(person("annie", "Ann", ann), person("bobby", "Bob", bob));
        SecureRandom random = new SecureRandom();
        CreatedChannel created = TeamProtocol.createChannel(ann, people, "direct", "Ann and Bob",
                () -> 1_700_000_000_000L, () -> UUID.randomUUID().toString(), n -> {
                    byte[] bytes = new byte[(Integer) n];
                    random.nextBytes(bytes);
                    return bytes;
                });

        // Each side lists itself first.
        List<GroupBinding> bobsView = Arrays.asList(people.get(1), people.get(0));
        ApiResponse opened = TeamProtocol.decodeDirectPublication(bob, bobsView, open(created.publication));
        assertEquals(created.envelope.channel, opened.state.channel);
        assertArrayEquals(created.envelope.key, opened.state.key);
        assertEquals(ann.publicIdentity.deviceId, opened.creatorId);

        Map<String, JsonElement> changed = new LinkedHashMap<>(created.publication);
        changed.put("revision", JsonElementKt.JsonPrimitive(3));
        try {
            TeamProtocol.decodeDirectPublication(bob, bobsView, open(new JsonObject(changed)));
            fail("a changed publication was opened");
        } catch (IllegalArgumentException | IllegalStateException expected) {
        }
    }
}
