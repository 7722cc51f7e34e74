/*
 * Stand-in for Compose UI's subcomposition state of a SubcomposeLayout as its measure result
 * (DelegatingTableMap) reads it: count is the index of the first slot this measure pass did not
 * use, limit the same for the pass after lookahead, slots the precomposed slots by id, indexer the
 * ids composed after lookahead. The SubcomposeLayout stand-in (iq1) composes its slots inline and
 * keeps no subcompositions, so evictTo, which would dispose the slots from an index on or keep them
 * for reuse, fails plainly.
 */
package app.core;

public final class TableStore {
    public int count;
    public int limit;
    public final MultiValueMap slots = new MultiValueMap();
    public final ObjectVector indexer = new ObjectVector(0, new Object[16]);

    public void evictTo(int index) {
        throw new UnsupportedOperationException("SubcomposeLayout's slot disposal: the stand-in keeps no subcompositions");
    }
}
