package app.core;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import okio.Buffer;
import okio.Timeout;
import org.junit.Test;

// HTTP/2 header strings are read from the wire: Huffman-coded (RFC 7541 C.4.1) and plain ones.
public class HpackReaderTest {
    private static HpackReader reader(String hex) {
        Buffer wire = new Buffer().write(okio.ByteString.decodeHex(hex));
        return new HpackReader(new okio.Source() {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                return wire.read(sink, byteCount);
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() {
            }
        });
    }

    @Test
    public void headerStringsAreDecoded() {
        HpackReader reader = reader("8cf1e3c2e5f23a6ba0ab90f4ff" + "0a637573746f6d2d6b6579");
        assertEquals("www.example.com", reader.readByteString().utf8());
        assertEquals("custom-key", reader.readByteString().utf8());
    }
}
