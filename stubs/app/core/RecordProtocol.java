/*
 * Stands in for the collaboration record protocol that MultiStepWorker's record variant (3) names
 * and no file holds: the syncer that validates a record request, lists a page's records and merges
 * a sealed record into its request (RecordSyncer), the parser of a signed record (RecordParser),
 * a recipient's envelope header (Envelopes), and the channel and team a request runs on
 * (ChannelState, TeamInfo). Nothing builds that variant, so the members fail plainly.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonObject;

final class RecordSyncer {
    static CollabOp validateRecord(RecordSyncer syncer, CollabIdentity identity, String text, String key, Challenge challenge,
            String type, PageItem page, JsonObject record) {
        throw new UnsupportedOperationException("record protocol");
    }

    static ArrayList listRecords(PageItem page, JsonObject record) {
        throw new UnsupportedOperationException("record protocol");
    }

    static JsonObject sealRecord(JsonObject record, RecordEntry entry, JsonObject envelopes) {
        throw new UnsupportedOperationException("record protocol");
    }
}

final class RecordParser {
    static RecordEntry parse(byte[] canonical, DeviceKeys self) {
        throw new UnsupportedOperationException("record protocol");
    }
}

final class Envelopes {
    static JsonObject recipientHeader(RecordEntry record, String recipientId) {
        throw new UnsupportedOperationException("record protocol");
    }
}

final class ChannelState {
    String channelId;
    boolean active;
    boolean frozen;
    int keyVersion;
    String basis;
    TeamInfo team;

    Iterable audienceFor(String from) {
        throw new UnsupportedOperationException("record protocol");
    }
}

final class TeamInfo {
    String id;
    LinkedHashMap members;
}
