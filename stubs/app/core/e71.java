/*
 * Stand-in for Bouncy Castle's FixedPointPreCompInfo under its shrunk name: a is the comb's offset
 * point, b its lookup table (E looks up an entry), c the comb width.
 */
package app.core;

import org.bouncycastle.math.ec.ECLookupTable;
import org.bouncycastle.math.ec.FixedPointPreCompInfo;

public final class e71 {
    public final l11 a;
    public final Table b;
    public final int c;

    public e71(b11 curve, FixedPointPreCompInfo info) {
        this.a = new l11(curve, info.getOffset());
        this.b = new Table(curve, info.getLookupTable());
        this.c = info.getWidth();
    }

    /** The comb's lookup table. */
    public static final class Table {
        private final b11 curve;
        private final ECLookupTable table;

        Table(b11 curve, ECLookupTable table) {
            this.curve = curve;
            this.table = table;
        }

        public l11 E(int index) {
            return new l11(curve, table.lookup(index));
        }
    }
}
