/*
 * Stand-in for emoji2's flatbuffers MetadataList under its shrunk name: where the emoji metadata
 * table sits in a font's buffer (M): the table (J), its vtable (K) and the vtable's size (L).
 */
package app.core;

public final class g62 {
    public int J;
    public int K;
    public int L;
    public Object M;
}
