/*
 * Stand-in for Compose's Arrangement object: the standard ways to place children along a row or
 * column, under the names their callers use.
 */
package app.core;

public final class Arrangements implements Alignment2 {
    public static final int START_KIND = 0;
    public static final int END_KIND = 1;
    public static final int CENTER_KIND = 2;
    public static final int SPACE_BETWEEN_KIND = 3;
    public static final int SPACE_AROUND_KIND = 4;
    public static final int SPACE_EVENLY_KIND = 5;
    public static final int TOP_KIND = 6;
    public static final int BOTTOM_KIND = 7;

    public static final Arrangements START = new Arrangements(START_KIND);
    public static final Arrangements start = START;
    public static final Arrangements ROW_DEFAULT = START;
    public static final Arrangements END = new Arrangements(END_KIND);
    public static final Arrangements TOP = new Arrangements(TOP_KIND);
    public static final Arrangements top = TOP;
    public static final Arrangements COLUMN_DEFAULT = TOP;
    public static final Arrangements BOTTOM = new Arrangements(BOTTOM_KIND);
    public static final Arrangements CENTER = new Arrangements(CENTER_KIND);
    public static final Arrangements SPACE_BETWEEN = new Arrangements(SPACE_BETWEEN_KIND);
    public static final Arrangements spaceBetween = SPACE_BETWEEN;
    public static final Arrangements SPACE_AROUND = new Arrangements(SPACE_AROUND_KIND);
    public static final Arrangements SPACE_EVENLY = new Arrangements(SPACE_EVENLY_KIND);

    public final int kind;

    public Arrangements(int kind) {
        this.kind = kind;
    }

    @Override
    public void arrange(bt0 density, int total, int[] sizes, uu1 layoutDirection, int[] positions) {
        int n = sizes.length;
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        // Start and End follow the layout direction; Top and Bottom never do.
        boolean mirror = layoutDirection == LayoutDirection.Rtl && kind != TOP_KIND && kind != BOTTOM_KIND;
        float gap = 0f;
        float lead;
        switch (kind) {
            case END_KIND:
            case BOTTOM_KIND:
                lead = total - used;
                break;
            case CENTER_KIND:
                lead = (total - used) / 2f;
                break;
            case SPACE_BETWEEN_KIND:
                gap = n > 1 ? (total - used) / (float) (n - 1) : 0f;
                lead = 0f;
                break;
            case SPACE_AROUND_KIND:
                gap = n > 0 ? (total - used) / (float) n : 0f;
                lead = gap / 2f;
                break;
            case SPACE_EVENLY_KIND:
                gap = (total - used) / (float) (n + 1);
                lead = gap;
                break;
            default:
                lead = 0f;
        }
        float current = lead;
        for (int i = 0; i < n; i++) {
            positions[i] = Math.round(current);
            current += sizes[i] + gap;
        }
        if (mirror) {
            // In right-to-left layouts the first child sits at the right.
            for (int i = 0; i < n; i++) {
                positions[i] = total - positions[i] - sizes[i];
            }
        }
    }
}
