/*
 * Stands in for protobuf's InvalidProtocolBufferException messages as o.i14 uses them.
 */
package o;

public final class sq1 {
    private sq1() {
    }

    /** The message for a tag of an unknown wire type. */
    public static String b() {
        return "Protocol message tag had invalid wire type.";
    }
}
