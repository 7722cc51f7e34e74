package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

// The platform this runtime gives offers a connection's protocols by ALPN, HTTP/1.0 left out and
// the order kept, and reads no protocol from a socket that never shook hands.
public class TlsPlatformTest {
    @Test
    public void offersProtocolsWithoutHttp10() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        try (SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket()) {
            TlsPlatform.INSTANCE.configureProtocols(socket, "example.org",
                    Arrays.asList(HttpProtocol.HTTP_2, HttpProtocol.HTTP_1_0, HttpProtocol.HTTP_1_1));
            assertArrayEquals(new String[] {"h2", "http/1.1"}, socket.getSSLParameters().getApplicationProtocols());
            assertNull(TlsPlatform.INSTANCE.selectProtocol(socket));
        }
    }
}
