/*
 * TLS platform support that uses the JDK's own ALPN methods on SSLSocket to offer HTTP protocols
 * and read the negotiated one. A static check decides once whether ALPN is available.
 * configureProtocols writes the offered names into the socket parameters before the handshake, and
 * selectProtocol reads the chosen name afterwards.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Jdk9AlpnPlatform extends TlsPlatform {
    public static final boolean supportsAlpn;

    static {
        Integer intOrNull;
        // From Java 9 on the version is a plain number; older values such as "1.8" don't parse as
        // an int and fall back to the reflection probe.
        String property = System.getProperty("java.specification.version");
        boolean z = false;
        if (property != null) {
            intOrNull = StringUtils.toIntOrNull(property, 10);
        } else {
            intOrNull = null;
        }
        if (intOrNull != null) {
            if (intOrNull.intValue() >= 9) {
                z = true;
            }
        } else {
            // no parsable version: probe for the JDK 9 ALPN API
            try {
                SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
                z = true;
            } catch (NoSuchMethodException e) {
            }
        }
        supportsAlpn = z;
    }

    @Override
    public final void configureProtocols(SSLSocket sSLSocket, String str, List list) {
        SSLParameters sSLParameters = sSLSocket.getSSLParameters();
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            // HTTP/1.0 is never offered; the other protocols keep their list order, which is the
            // order sent.
            if ((HttpProtocol) obj != HttpProtocol.HTTP_1_0) {
                arrayList.add(obj);
            }
        }

        ArrayList arrayList2 = new ArrayList<>(CollectionUtils2.sizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            arrayList2.add(((HttpProtocol) obj).protocolName);
        }
        // getSSLParameters returns a copy, so the changed parameters only take effect once they
        // are set back on the socket.
        sSLParameters.setApplicationProtocols((String[]) arrayList2.toArray(new String[0]));
        sSLSocket.setSSLParameters(sSLParameters);
    }

    @Override
    public final String selectProtocol(SSLSocket sSLSocket) {
        try {
            String applicationProtocol = sSLSocket.getApplicationProtocol();
            // Null or empty means no protocol was negotiated, and a socket without ALPN support
            // throws UnsupportedOperationException; both cases give null.
            if (!(applicationProtocol == null ? true : applicationProtocol.equals(""))) {
                return applicationProtocol;
            }
        } catch (UnsupportedOperationException e) {
        }
        return null;
    }
}
