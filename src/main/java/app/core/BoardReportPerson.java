/*
 * Value object for a person with an id, a name and an optional manager id, compared and hashed
 * over all three fields.
 */
package app.core;

public final class BoardReportPerson {
    public final String managerId;
    public final String name;
    public final String personId;

    public BoardReportPerson(String personId, String name, String str) {
        // personId and name must be non-null; managerId may be null.
        personId.getClass();
        name.getClass();
        this.personId = personId;
        this.name = name;
        this.managerId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoardReportPerson)) {
            return false;
        }
        BoardReportPerson boardReportPerson = (BoardReportPerson) obj;
        if (!Equality.areEqual(this.personId, boardReportPerson.personId)) {
            return false;
        }
        if (!Equality.areEqual(this.name, boardReportPerson.name)) {
            return false;
        }
        return Equality.areEqual(this.managerId, boardReportPerson.managerId);
    }

    public final int hashCode() {
        // Hashes the fields in declared order with multiplier 31, and a null managerId contributes
        // 0.
        int m = HashUtils.combine(this.personId.hashCode() * 31, this.name, 31);
        String str = this.managerId;
        return m + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return ComposerUtil.joinTail(ComposerUtil.joinParts("BoardReportPerson(personId=", this.personId, ", name=", this.name, ", managerId="), this.managerId, ")");
    }
}
