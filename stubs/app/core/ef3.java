/*
 * Stand-in for the Compose runtime's SlotReader by letters, over a copy of the groups (ff3): a is
 * the table, b its group ints, c the number of groups (and c() closes the reader), e the number of
 * data slots. By group index: i the key, j and l whether it has a data key and n and p that key,
 * q the parent, d whether it has children, h a data slot, a an anchor.
 */
package app.core;

public final class ef3 {
    public final ff3 a;
    public final int[] b;
    public final int c;
    public final int e;
    public boolean closed;

    public ef3(ff3 table) {
        this.a = table;
        this.b = table.groups;
        this.c = table.K;
        this.e = table.slots.length;
    }

    public void c() {
        closed = true;
    }

    public ae a(int index) {
        return a.g(index);
    }

    public int i(int index) {
        return b[index * 5];
    }

    public boolean j(int index) {
        return (b[index * 5 + 1] & ff3.OBJECT_KEY) != 0;
    }

    public boolean l(int index) {
        return j(index);
    }

    public Object n(int index) {
        return a.objectKeys.get(index);
    }

    public Object p(int index, int[] groups) {
        return n(index);
    }

    public int q(int index) {
        return b[index * 5 + 2];
    }

    public boolean d(int index) {
        return b[index * 5 + 3] > 1;
    }

    // Data slot j of group index.
    public Object h(int index, int j) {
        return a.slots[b[index * 5 + 4] + j];
    }
}
