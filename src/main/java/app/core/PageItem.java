/*
 * A replayed team: its id, name, current epoch and execution protocol version, the devices (device
 * id to Key4), the events in replay order, the chain head hash of each author, the board's
 * projects and tasks, and the person (BoardReportPerson) that owns each bound device. holder links the snapshot to the
 * replay's accumulator. Callers read several fields under other names, so those are kept under
 * each of them.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

public final class PageItem {
    public final String teamId;
    public final String id;
    public final String name;
    public final String title;
    public final int epoch;
    public final int version;
    public final LinkedHashMap<String, TeamMember> members;
    public final Map deviceKeys;
    public final Map entries;
    public final List<JsonObject> events;
    public final List items;
    public final List payload;
    public final Map<String, String> heads;
    public final List projects;
    public final List tasks;
    public final Map<String, BoardReportPerson> persons;
    public Object holder;

    public PageItem(String teamId, String name, int epoch, int version, Map members, List events, Map heads, List projects, List tasks, Map persons) {
        this.teamId = teamId;
        this.id = teamId;
        this.name = name;
        this.title = name;
        this.epoch = epoch;
        this.version = version;
        this.members = members instanceof LinkedHashMap ? (LinkedHashMap) members : new LinkedHashMap(members);
        this.deviceKeys = this.members;
        this.entries = this.members;
        this.events = events;
        this.items = events;
        this.payload = events;
        this.heads = heads;
        this.projects = projects;
        this.tasks = tasks;
        this.persons = persons;
    }
}
