/*
 * A person of a team's org chart: the name, the department and the manager's person id (either
 * may be null).
 */
package app.core;

public final class PersonRecord {
    public final String name;
    public final String departmentId;
    public final String managerId;

    public PersonRecord(String name, String departmentId, String managerId) {
        this.name = name;
        this.departmentId = departmentId;
        this.managerId = managerId;
    }
}
