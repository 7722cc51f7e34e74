/*
 * The approval a board change was made under: acting as pm or secretary, either approved by the
 * sender itself (approvedBy) or within a scope (scopeId); one of the two is null.
 */
package app.core;

import java.util.Objects;

public final class BoardMember {
    public final String approvedBy;
    public final String scopeId;

    public BoardMember(String approvedBy, String scopeId) {
        this.approvedBy = approvedBy;
        this.scopeId = scopeId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BoardMember)) {
            return false;
        }
        BoardMember member = (BoardMember) other;
        return Objects.equals(approvedBy, member.approvedBy) && Objects.equals(scopeId, member.scopeId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(approvedBy) * 31 + Objects.hashCode(scopeId);
    }

    @Override
    public String toString() {
        return "BoardMember(approvedBy=" + approvedBy + ", scopeId=" + scopeId + ")";
    }
}
