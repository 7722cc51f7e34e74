package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;

// A team is created with signed genesis and key events and replays to its state; an invite
// appends a signed member.invited event that replay verifies, and a tampered or foreign event is
// refused; events sent through the relay are decrypted and replayed.
public class TeamLogTest {
    private static final long NOW = 1_700_000_000_000L;

    private static CollabIdentity identity(int fill) {
        byte[] seed = new byte[32];
        byte[] secret = new byte[32];
        Arrays.fill(seed, (byte) fill);
        Arrays.fill(secret, (byte) (fill + 1));
        return new CollabIdentity(seed, secret);
    }

    private static void assertRefused(String teamId, List events) {
        try {
            TeamStateBuilder.buildTeamState(teamId, events, null);
            fail("replay accepted a bad event");
        } catch (IllegalArgumentException | java.util.NoSuchElementException expected) {
        }
    }

    @Test
    public void createdTeamReplaysWithItsOwnerAndKey() {
        CollabIdentity owner = identity(1);
        TeamBundle bundle = TeamCrypto.createTeam(owner, "  Crew ", " Ann ", NOW);
        String teamId = (String) bundle.first;
        List events = (List) bundle.second;

        PageItem team = TeamStateBuilder.buildTeamState(teamId, events, null);
        assertEquals("Crew", team.name);
        assertEquals(1, team.epoch);
        assertEquals(2, team.version);
        Key4 me = (Key4) team.members.get(owner.publicIdentity.deviceId);
        assertEquals(owner.publicIdentity, me.keys);
        assertFalse(me.inactive);

        TeamLog log = (TeamLog) TeamStateBuilder.buildState(teamId, events, null).teamLog;
        assertEquals("owner", log.roles.get(owner.publicIdentity.deviceId));
        assertEquals(32, TeamCrypto.fetchTeamKey(owner, teamId, log).length);
        // The same events in another order replay to the same heads.
        List reversed = new ArrayList(events);
        Collections.reverse(reversed);
        assertEquals(team.heads, TeamStateBuilder.buildTeamState(teamId, reversed, null).heads);
    }

    @Test
    public void inviteIsVerifiedAndTamperedOrForeignEventsAreRefused() {
        CollabIdentity owner = identity(1);
        TeamBundle bundle = TeamCrypto.createTeam(owner, "Crew", "Ann", NOW);
        String teamId = (String) bundle.first;
        List events = (List) bundle.second;
        PageItem team = TeamStateBuilder.buildTeamState(teamId, events, null);

        TeamBundle invite = TeamCrypto.acceptInvite(owner, team, URI.create("https://relay.example/r1"), "authority-1", NOW);
        InviteLink link = Features.parseInvite((String) invite.first);
        assertNotNull(link);
        assertEquals("r1", link.relay);
        assertEquals("Crew", link.name);
        assertEquals("authority-1", link.executionAuthorityId);
        assertEquals(NOW + 259_200_000L, link.expiresAt);
        JsonObject invited = (JsonObject) invite.second;
        List appended = new ArrayList(events);
        appended.add(invited);
        TeamLog log = (TeamLog) TeamStateBuilder.buildState(teamId, appended, null).teamLog;
        assertEquals("member", ((PendingInvite) log.invites.get(link.inviteId)).role);
        assertEquals(3, log.seenIds.size());

        // A body changed after signing no longer verifies.
        Map<String, JsonElement> body = new LinkedHashMap<>((JsonObject) invited.get("body"));
        body.put("role", JsonElementKt.JsonPrimitive("manager"));
        Map<String, JsonElement> tampered = new LinkedHashMap<>(invited);
        tampered.put("body", new JsonObject(body));
        List withTampered = new ArrayList(events);
        withTampered.add(new JsonObject(tampered));
        assertRefused(teamId, withTampered);

        // A device that is no member signs nothing the log accepts.
        TeamLog replayed = (TeamLog) TeamStateBuilder.buildState(teamId, events, null).teamLog;
        CollabIdentity stranger = identity(7);
        List withForeign = new ArrayList(events);
        withForeign.add(replayed.createSignedEvent(stranger, "member.invited", (JsonObject) invited.get("body"), NOW,
                "00000000-0000-4000-8000-000000000001"));
        assertRefused(teamId, withForeign);
    }
    @Test
    public void logRefusesReplayAndTheLastOwnersDemotion() {
        CollabIdentity owner = identity(1);
        TeamBundle bundle = TeamCrypto.createTeam(owner, "Crew", "Ann", NOW);
        List events = (List) bundle.second;
        TeamLog log = (TeamLog) TeamStateBuilder.buildState((String) bundle.first, events, null).teamLog;
        String me = owner.publicIdentity.deviceId;
        ChainHead head = (ChainHead) log.heads.get(me);

        Map<String, JsonElement> demote = new LinkedHashMap<>();
        demote.put("deviceId", JsonElementKt.JsonPrimitive(me));
        demote.put("role", JsonElementKt.JsonPrimitive("member"));
        demote.put("lastSeq", JsonElementKt.JsonPrimitive(head.seq));
        demote.put("last", JsonElementKt.JsonPrimitive(head.hash));
        JsonObject event = log.createSignedEvent(owner, "member.roleChanged", new JsonObject(demote), NOW, "00000000-0000-4000-8000-000000000002");
        for (Object refused : new Object[]{event, events.get(1)}) {
            try {
                log.applyEvent((JsonObject) refused, new EventTransform(2));
                fail("the log accepted " + refused);
            } catch (IllegalArgumentException expected) {
            }
        }
        assertEquals("owner", log.roles.get(me));
        assertEquals(head, log.heads.get(me));
    }
    @Test
    public void eventsSentThroughTheRelayAreDecryptedAndReplayed() {
        CollabIdentity owner = identity(1);
        TeamBundle bundle = TeamCrypto.createTeam(owner, "Crew", "Ann", NOW);
        String teamId = (String) bundle.first;
        List events = (List) bundle.second;
        TeamLog log = (TeamLog) TeamStateBuilder.buildState(teamId, events, null).teamLog;
        String me = owner.publicIdentity.deviceId;
        Map<String, JsonElement> body = new LinkedHashMap<>();
        body.put("inviteId", JsonElementKt.JsonPrimitive("AAAAAAAAAAAAAAAAAAAAAA"));
        body.put("role", JsonElementKt.JsonPrimitive("member"));
        body.put("expiresAt", JsonElementKt.JsonPrimitive(NOW + 1000));
        JsonObject invited = TeamCrypto.sendEvent(log, owner, "member.invited", new JsonObject(body), NOW);
        byte[] key = TeamCrypto.fetchTeamKey(owner, teamId, log);
        PublicationItem sent = (PublicationItem) TeamCrypto.buildEvents(owner, teamId, log, key,
                Collections.singletonList(invited), Collections.singletonList(me)).get(0);

        Map<String, JsonElement> envelope = new LinkedHashMap<>();
        envelope.put("id", JsonElementKt.JsonPrimitive(sent.id));
        envelope.put("from", JsonElementKt.JsonPrimitive(me));
        envelope.put("payload", JsonElementKt.JsonPrimitive(TeamKeyCodec.base64UrlEncode(sent.bytes)));
        PageItem team = TeamStateBuilder.replayEncrypted(teamId, owner, Collections.singletonList(new JsonObject(envelope)), events, 2);
        assertEquals(3, team.events.size());
        assertEquals(invited, team.events.get(2));

        // A ciphertext changed on the way opens with no key, and the whole replay is refused.
        String text = new String(sent.bytes, StandardCharsets.UTF_8);
        String ct = text.substring(text.indexOf("\"ct\":\"") + 6, text.indexOf('"', text.indexOf("\"ct\":\"") + 6));
        String changed = text.replace(ct, (ct.charAt(0) == 'A' ? 'B' : 'A') + ct.substring(1));
        envelope.put("payload", JsonElementKt.JsonPrimitive(TeamKeyCodec.base64UrlEncode(changed.getBytes(StandardCharsets.UTF_8))));
        try {
            TeamStateBuilder.replayEncrypted(teamId, owner, Collections.singletonList(new JsonObject(envelope)), events, 2);
            fail("a changed envelope was replayed");
        } catch (IllegalArgumentException expected) {
        }
    }
}
