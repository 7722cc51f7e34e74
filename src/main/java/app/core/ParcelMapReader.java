/*
 * Reads and writes keyed records in a `Parcel`, keeping a cursor bounded by `start` and `end`.
 * Each record begins with an int length followed by an int key. `e` skips forward through these
 * records, and `h` writes headers whose lengths are backfilled later. `a` forks a nested reader
 * that shares the three `qq` maps.
 */
package app.core;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelMapReader extends f44 {

    public final Parcel parcel;
    public final int start;
    public int position;
    public final int end;

    public final String prefix;
    public final SparseIntArray positions = new SparseIntArray();
    public int lastKey = -1;
    public int currentKey = -1;

    public ParcelMapReader(Parcel parcel) {
        // The default reader covers the parcel from its current data position to its data size,
        // with an empty prefix.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new qq(0), new qq(0), new qq(0));
    }

    @Override
    public final ParcelMapReader a() {
        // The child reader starts at the parcel's current position. Its end is this reader's
        // `position` once that has advanced, or this reader's `end` if it has not. The prefix
        // grows by two spaces per level.
        ParcelMapReader fork = new ParcelMapReader(this.parcel, this.parcel.dataPosition(), this.position == this.start ? this.end : this.position, nf3.k(new StringBuilder(), this.prefix, "  "), this.a, this.b, this.c);
        return fork;
    }

    @Override
    public final boolean e(int key) {
        while (true) {
            if (this.position >= this.end) {
                return this.currentKey == key;
            }
            if (this.currentKey == key) {
                return true;
            }
            // Keys are compared as decimal strings, so 12 sorts before 3 and the scan keeps moving
            // forward past 12 when looking for 3.
            if (String.valueOf(this.currentKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            int i = this.position;
            this.parcel.setDataPosition(i);
            // Each step reads the record's length and key, then jumps `position` by that length
            // from the record start.
            int i2 = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            this.position = i + i2;
        }
    }

    @Override
    public final void h(int key) {
        // Before opening a new record, the previous one's length is patched in. Example: a header
        // written at 100 with the parcel now at 140 gets length 40.
        if (this.lastKey >= 0) {
            int i = this.positions.get(this.lastKey);
            int iDataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(i);
            this.parcel.writeInt(iDataPosition - i);
            this.parcel.setDataPosition(iDataPosition);
        }
        this.lastKey = key;
        this.positions.put(key, this.parcel.dataPosition());
        Parcel parcel2 = this.parcel;
        // A zero length placeholder and the key form the header; `positions` remembers where it
        // starts so it can be patched later.
        parcel2.writeInt(0);
        parcel2.writeInt(key);
    }

    public ParcelMapReader(Parcel parcel, int start, int end, String str, qq mapBacking, qq mapBacking2, qq mapBacking3) {
        super(mapBacking, mapBacking2, mapBacking3);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = str;
    }
}
