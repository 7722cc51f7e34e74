/*
 * Stand-in for the Compose runtime's SlotWriter by letters, as the composition tools read it. This
 * stand-in's composer inserts into its tree directly and keeps no writer open, so the writer that
 * callers find is closed (w) and empty (o() is 0). x marks the group being inserted as one that
 * holds a composition context; such groups are found by their data key (hf0.e), so the mark has
 * nothing to record.
 */
package app.core;

public final class if3 {
    public static final if3 CLOSED = new if3();

    public final boolean w = true;
    public final int v = -1;
    public final int[] b = new int[0];
    public final int i = 0;
    public final hp1 s = null;

    private if3() {
    }

    // The current group: the closed writer stands before its (empty) root. shift moves it by
    // amount groups, indexOf gives an anchor's group.
    public int pivot = 0;

    public void shift(int amount) {
        pivot += amount;
    }

    public int indexOf(ae anchor) {
        return anchor.location;
    }

    public static void x(Object writer) {
    }

    public int o() {
        return 0;
    }

    public int q(int index) {
        return -1;
    }

    public int C(int index, int[] groups) {
        return -1;
    }

    public int L(int index, int[] groups) {
        return 0;
    }

    public ae M(int index) {
        return new ae(index);
    }

    public int b(int index) {
        return 0;
    }
}
