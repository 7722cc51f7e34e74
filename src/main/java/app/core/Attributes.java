/*
 * A company (workspace) the signed-in user belongs to, as the companies list reads it: its id
 * (key and value to the list and the search), name, owner, join policy ("invite_only" or
 * "approval"), revision, creation and update times and the user's role in it.
 */
package app.core;

public final class Attributes {
    public final String companyId;
    public final String key;
    public final String value;
    public final String name;
    public final String ownerAccountId;
    public final String joinPolicy;
    public final long revision;
    public final long createdAt;
    public final long updatedAt;
    public final String role;

    public Attributes(String companyId, String name, String ownerAccountId, String joinPolicy, long revision, long createdAt, long updatedAt, String role) {
        this.companyId = companyId;
        this.key = companyId;
        this.value = companyId;
        this.name = name;
        this.ownerAccountId = ownerAccountId;
        this.joinPolicy = joinPolicy;
        this.revision = revision;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.role = role;
    }
}
