/*
 * Where a task listing goes on: the listing's scope key (session, scope and page size), the index
 * of the next row and the digest of the rows the listing was cut from.
 */
package app.core;

public final class ByteBody {
    public final String scope;
    public final int index;
    public final String digest;

    public ByteBody(String scope, int index, String digest) {
        this.scope = scope;
        this.index = index;
        this.digest = digest;
    }
}
