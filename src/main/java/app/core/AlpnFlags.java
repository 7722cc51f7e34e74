/*
 * Stand-in for OkHttp's check whether the Bouncy Castle JSSE provider can be loaded.
 */
package app.core;

public final class AlpnFlags {
    public static final boolean enabled;

    static {
        boolean found;
        try {
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, AlpnFlags.class.getClassLoader());
            found = true;
        } catch (ClassNotFoundException | LinkageError e) {
            found = false;
        }
        enabled = found;
    }

    private AlpnFlags() {
    }
}
