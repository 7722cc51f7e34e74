/*
 * Stands in for OkHttp's HTTP/2 Header as HPACK keeps it: a name, a value, and the size the
 * dynamic table charges for it (32 bytes over the two).
 */
package app.core;

import okio.ByteString;

public final class HpackEntry {
    public final ByteString name;
    public final ByteString value;
    public final int hpackSize;

    public HpackEntry(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
        this.hpackSize = name.size() + 32 + value.size();
    }

    public HpackEntry(String name, String value) {
        this(ByteString.encodeUtf8(name), ByteString.encodeUtf8(value));
    }

    @Override
    public String toString() {
        return this.name.utf8() + ": " + this.value.utf8();
    }
}
