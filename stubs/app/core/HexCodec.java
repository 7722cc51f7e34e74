/*
 * Stand-in for Bouncy Castle's Hex encoder under the name the curves call it by; hands on to the
 * served library.
 */
package app.core;

import org.bouncycastle.util.encoders.Hex;

public final class HexCodec {
    private HexCodec() {
    }

    public static byte[] decode(String hex) {
        return Hex.decode(hex);
    }
}
