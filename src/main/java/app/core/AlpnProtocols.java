/*
 * Stand-in for OkHttp's list of protocol names offered in ALPN: every protocol's name but
 * HTTP/1.0's, which is never offered.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class AlpnProtocols {
    private AlpnProtocols() {
    }

    public static List<String> names(List protocols) {
        ArrayList<String> names = new ArrayList<>();
        for (Object protocol : protocols) {
            String name = String.valueOf(protocol);
            if (!name.equals("http/1.0")) {
                names.add(name);
            }
        }
        return names;
    }
}
