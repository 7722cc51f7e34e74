/*
 * Immutable record of a board member assignment: which event, who assigned it, when, and the
 * optional member. Equality and hashing cover all four fields, and toString prints them under
 * short labels.
 */
package app.core;

public final class BoardAssignment {
    public final long assignedAt;
    public final String assignedBy;
    public final String eventId;
    public final BoardMember member;

    public BoardAssignment(String eventId, String assignedBy, long assignedAt, BoardMember boardMember) {
        // eventId and assignedBy must be non-null, because getClass throws on null; the member may
        // be null.
        eventId.getClass();
        assignedBy.getClass();
        this.eventId = eventId;
        this.assignedBy = assignedBy;
        this.assignedAt = assignedAt;
        this.member = boardMember;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoardAssignment)) {
            return false;
        }
        BoardAssignment boardAssignment = (BoardAssignment) obj;
        if (!Equality.areEqual(this.eventId, boardAssignment.eventId)) {
            return false;
        }
        if (!Equality.areEqual(this.assignedBy, boardAssignment.assignedBy) || this.assignedAt != boardAssignment.assignedAt) {
            return false;
        }
        return Equality.areEqual(this.member, boardAssignment.member);
    }

    public final int hashCode() {
        // Folds eventId, assignedBy and assignedAt through the multiply-by-31 chain, then adds the
        // member's hash, or 0 when there is no member, so hashCode agrees with equals.
        int hash = HashUtils.mixLong(HashUtils.mixString(this.eventId.hashCode() * 31, this.assignedBy, 31), 31, this.assignedAt);
        BoardMember boardMember = this.member;
        return hash + (boardMember == null ? 0 : boardMember.hashCode());
    }

    public final String toString() {
        String eventId = this.eventId;
        String assignedBy = this.assignedBy;
        long assignedAt = this.assignedAt;
        BoardMember boardMember = this.member;
        // Labels are shortened: assignedBy prints as by, assignedAt as at, and member as pm.
        StringBuilder builder = ComposerUtil.startBuilder("BoardAssignment(eventId=", eventId, ", by=", assignedBy, ", at=");
        builder.append(assignedAt);
        builder.append(", pm=");
        builder.append(boardMember);
        builder.append(")");
        return builder.toString();
    }
}
