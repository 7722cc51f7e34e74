/*
 * Who owns a compute pod and pays for it: the signed-in person or their company. wireName is the
 * server's owner_kind value.
 */
package app.core;

public enum OwnerKind {
    PERSONAL("personal"),
    COMPANY("company");

    public final String wireName;

    OwnerKind(String wireName) {
        this.wireName = wireName;
    }
}
