/*
 * Stand-in for Bouncy Castle's renamed hex encoder; hands on to org.bouncycastle.util.encoders.Hex.
 */
package app.core;

import org.bouncycastle.util.encoders.Hex;

public final class HexUtils {
    private HexUtils() {
    }

    public static String toHex(byte[] bytes) {
        return Hex.toHexString(bytes);
    }
}
