/*
 * Immutable value describing a conflict on a board field: the field, the value, the event and
 * author that produced it, and the id of the event that was kept. Equality, hashing and text form
 * all cover the five fields in declaration order.
 */
package app.core;

public final class BoardConflict {
    public final String field;
    public final String value;
    public final String eventId;
    public final String author;
    public final String keptEventId;

    public BoardConflict(String field, String value, String eventId, String author, String keptId) {
        // getClass rejects a null value, eventId, author or keptId with NullPointerException
        // before any field is set; field is assigned without this check.
        value.getClass();
        eventId.getClass();
        author.getClass();
        keptId.getClass();
        this.field = field;
        this.value = value;
        this.eventId = eventId;
        this.author = author;
        this.keptEventId = keptId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BoardConflict)) return false;
        BoardConflict conflict = (BoardConflict) other;
        return field.equals(conflict.field) &&
               Objects2.areEqual(value, conflict.value) &&
               Objects2.areEqual(eventId, conflict.eventId) &&
               Objects2.areEqual(author, conflict.author) &&
               Objects2.areEqual(keptEventId, conflict.keptEventId);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals compares them, with keptEventId's hash
        // added last, so equal conflicts hash alike.
        int result = field.hashCode();
        result = HashUtils.hashStep(31 * result, value, 31);
        result = HashUtils.hashStep(result, eventId, 31);
        result = HashUtils.hashStep(result, author, 31);
        return keptEventId.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.builderOf("BoardConflict(field=", this.field, ", value=", this.value, ", eventId=");
        Strings.appendPairs(builder, this.eventId, ", author=", this.author, ", keptEventId=");
        return Strings.finish(builder, this.keptEventId, ")");
    }
}
