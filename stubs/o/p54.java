/*
 * Stands in for protobuf's CodedOutputStreamWriter as o.i14 uses it: the writer over the output
 * stream K that fields are written to.
 */
package o;

public final class p54 {
    public final x90 K;

    public p54(x90 output) {
        this.K = output;
    }
}
