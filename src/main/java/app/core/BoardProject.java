/*
 * Immutable value record for one board project, with value equality, hashing and a readable string
 * over all eight fields. equals and hashCode use the same fields, so two instances built from
 * equal arguments compare and hash alike.
 */
package app.core;

import java.util.List;

public final class BoardProject {

    public final String projectId;
    public final String name;
    public final String description;
    public final boolean archived;
    public final String createdBy;
    public final long createdAt;
    public final long updatedAt;
    /**
     * Raw list that equals compares through Equality.areEqual and that hashCode calls directly.
     */
    public final List conflicts;

    public BoardProject(String projectId, String name, String description, boolean archived, String createdBy, long createdAt, long updatedAt, List conflicts) {
        // getClass() serves as a null check: a null projectId or createdBy throws
        // NullPointerException, while the other references may be null.
        projectId.getClass();
        createdBy.getClass();

        this.projectId = projectId;
        this.name = name;
        this.description = description;
        this.archived = archived;
        this.createdBy = createdBy;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.conflicts = conflicts;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares fields in declaration order and returns false at the first mismatch; the long
        // and boolean fields compare by value.
        if (this == other) return true;
        if (!(other instanceof BoardProject)) return false;
        BoardProject project = (BoardProject) other;

        if (!Equality.areEqual(this.projectId, project.projectId)) return false;
        if (!Equality.areEqual(this.name, project.name)) return false;
        if (!Equality.areEqual(this.description, project.description)) return false;
        if (this.archived != project.archived) return false;
        if (!Equality.areEqual(this.createdBy, project.createdBy)) return false;
        if (this.createdAt != project.createdAt) return false;
        if (this.updatedAt != project.updatedAt) return false;
        if (!Equality.areEqual(this.conflicts, project.conflicts)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor requires projectId to be non-null. conflicts is dereferenced at the end,
        // so hashing also needs a non-null conflicts list.
        int result = this.projectId.hashCode();
        result = HashUtils.mixObject(result * 31, this.name, 31);
        result = HashUtils.mixObject(result, this.description, 31);
        result = HashUtils.mixBoolean(this.archived, result, 31);
        result = HashUtils.mixObject(result, this.createdBy, 31);
        result = HashUtils.mixLong(result, 31, this.createdAt);
        result = HashUtils.mixLong(result, 31, this.updatedAt);
        return this.conflicts.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists every field, including description and conflicts, in declaration order.
        return ComposerUtil.builderOf("BoardProject(projectId=", this.projectId, ", name=", this.name, ", description=")
                + this.description + ", archived=" + this.archived + ", createdBy=" + this.createdBy
                + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", conflicts=" + this.conflicts + ")";
    }
}
