/*
 * Immutable record for one report row with ten fields, value-based equals and hashCode over all of
 * them, and a toString that hides every field. Six text fields must be non-null, while note, link
 * and values are stored as given.
 */
package app.core;

import java.util.LinkedHashMap;

public final class ReportRow {

    public final String rowId;
    public final String title;
    public final String section;
    public final String category;
    public final String owner;
    public final String status;
    public final String note;
    public final String link;
    public final LinkedHashMap values;
    public final long timestamp;

    public ReportRow(String rowId, String title, String section, String category, String owner, String status, String note, String link, LinkedHashMap values, long timestamp) {
        // These getClass() calls throw NullPointerException for a null rowId, title, section,
        // category, owner or status.
        rowId.getClass();
        title.getClass();
        section.getClass();
        category.getClass();
        owner.getClass();
        status.getClass();

        this.rowId = rowId;
        this.title = title;
        this.section = section;
        this.category = category;
        this.owner = owner;
        this.status = status;
        this.note = note;
        this.link = link;
        this.values = values;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReportRow)) return false;
        ReportRow row = (ReportRow) other;

        if (!Equality.areEqual(this.rowId, row.rowId)) return false;
        if (!Equality.areEqual(this.title, row.title)) return false;
        if (!Equality.areEqual(this.section, row.section)) return false;
        if (!Equality.areEqual(this.category, row.category)) return false;
        if (!Equality.areEqual(this.owner, row.owner)) return false;
        if (!Equality.areEqual(this.status, row.status)) return false;
        if (!Equality.areEqual(this.note, row.note)) return false;
        if (!Equality.areEqual(this.link, row.link)) return false;
        // values is dereferenced directly rather than passed to Equality.areEqual, so a null
        // values map throws here; map equality ignores insertion order.
        if (!this.values.equals(row.values)) return false;
        {
            if (this.timestamp != row.timestamp)
                return false;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.rowId.hashCode();
        result = HashUtils.mixObject(result * 31, this.title, 31);
        result = HashUtils.mixObject(result, this.section, 31);
        result = HashUtils.mixObject(result, this.category, 31);
        result = HashUtils.mixObject(result, this.owner, 31);
        result = HashUtils.mixObject(result, this.status, 31);
        String note = this.note;
        // A null note or link contributes 0 before the multiply by 31.
        result = (result + (note == null ? 0 : note.hashCode())) * 31;
        String link = this.link;
        result = (result + (link == null ? 0 : link.hashCode())) * 31;
        result = (result + this.values.hashCode()) * 31;
        // The timestamp hash is added last, with no further multiply.
        return Long.hashCode(this.timestamp) + result;
    }

    @Override
    public final String toString() {
        // Returns a fixed string, so no field value, including note or link, shows up in logs or
        // debug output.
        return "ReportRow([REDACTED])";
    }
}
