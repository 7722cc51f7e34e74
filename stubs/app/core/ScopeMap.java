/*
 * Stand-in for the Compose runtime's MutableObjectIntMap of the states a recompose scope read and
 * the token of the pass that read each (RecomposeScope.trackedValues): controls holds one byte per
 * slot, eight to a long (below 0x80 a full slot), keys and values the slots. The composer stand-in
 * notes a scope's reads as a set (RecomposeScope.reads) and fills none.
 */
package app.core;

public final class ScopeMap {
    private static final long DELETED = 0xFEL;

    public long[] controls = new long[]{0x8080808080808080L, 0x8080808080808080L};
    public Object[] keys = new Object[8];
    public int[] values = new int[8];

    public void removeAt(int index) {
        int word = index >> 3;
        int shift = (index & 7) << 3;
        controls[word] = (controls[word] & ~(0xFFL << shift)) | (DELETED << shift);
        keys[index] = null;
    }
}
