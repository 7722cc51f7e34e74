/*
 * A team's org chart as the board rule builds it from org.* and member events: device id to the
 * owning person id (deviceOwners), device id to the event that bound it (deviceBindings), person id
 * to PersonRecord (people, also read as members), department id to parent department id
 * (departments), and invite id to the person an invite was made for (currentArtifact).
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MemberIndex {
    public final LinkedHashMap deviceOwners = new LinkedHashMap();
    public final LinkedHashMap deviceBindings = new LinkedHashMap();
    public final LinkedHashMap people = new LinkedHashMap();
    public final LinkedHashMap members = people;
    public final LinkedHashMap departments = new LinkedHashMap();
    public final LinkedHashMap currentArtifact = new LinkedHashMap();

    public final boolean hasPerson(String personId) {
        return people.containsKey(personId);
    }

    /** Device id to the person that owns it, for every bound device whose person exists. */
    public final Map personsById() {
        LinkedHashMap result = new LinkedHashMap();
        for (Object entry : deviceOwners.entrySet()) {
            Map.Entry binding = (Map.Entry) entry;
            String personId = (String) binding.getValue();
            PersonRecord record = (PersonRecord) people.get(personId);
            if (record != null) {
                result.put(binding.getKey(), new BoardReportPerson(personId, record.name, record.managerId));
            }
        }
        return result;
    }

    /**
     * How the owner of device other stands to the owner of device self: "self", "report" (other's
     * person is managed by self's), "manager", "peer" (same manager), "colleague" (same department)
     * or "none", which is also the answer for an unbound device.
     */
    public final String relationOf(String self, String other) {
        String selfPerson = (String) deviceOwners.get(self);
        String otherPerson = (String) deviceOwners.get(other);
        PersonRecord selfRecord = selfPerson != null ? (PersonRecord) people.get(selfPerson) : null;
        PersonRecord otherRecord = otherPerson != null ? (PersonRecord) people.get(otherPerson) : null;
        if (selfRecord == null || otherRecord == null) {
            return "none";
        }
        if (selfPerson.equals(otherPerson)) {
            return "self";
        }
        if (selfPerson.equals(otherRecord.managerId)) {
            return "report";
        }
        if (otherPerson.equals(selfRecord.managerId)) {
            return "manager";
        }
        if (selfRecord.managerId != null && selfRecord.managerId.equals(otherRecord.managerId)) {
            return "peer";
        }
        if (selfRecord.departmentId != null && selfRecord.departmentId.equals(otherRecord.departmentId)) {
            return "colleague";
        }
        return "none";
    }
}
