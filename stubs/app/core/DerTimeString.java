/*
 * Stand-in for Bouncy Castle's DERGeneralizedTime: the DER form of a GeneralizedTime value, over
 * the same bytes.
 */
package app.core;

public class DerTimeString extends GeneralizedTimeString {
    public DerTimeString(byte[] bytes) {
        super(bytes);
    }
}
