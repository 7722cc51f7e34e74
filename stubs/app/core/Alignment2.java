/*
 * Stand-in for Compose's Arrangement (Horizontal and Vertical) under the name most callers hold
 * an arrangement by, with the standard arrangements under the names they read; the other names
 * (dq, RowArrangement, HorizontalArrangement, VerticalArrangement) are its supertypes.
 */
package app.core;

public interface Alignment2 extends dq {
    Arrangements start = Arrangements.START;
    Arrangements START = start;
    Arrangements arrangeStart = start;
    Arrangements startArrangement = start;
    Arrangements rowArrangement = start;
    Arrangements ROW_ARRANGEMENT = start;
    Arrangements DEFAULT_ARRANGEMENT = start;
    Arrangements END = Arrangements.END;
    Arrangements top = Arrangements.TOP;
    Arrangements TOP = top;
    Arrangements arrangeTop = top;
    Arrangements columnArrangement = top;
    Arrangements BOTTOM = Arrangements.BOTTOM;
    Arrangements center = Arrangements.CENTER;
    Arrangements CENTER = center;
    Arrangements e = center;
    Arrangements spaceBetween = Arrangements.SPACE_BETWEEN;
    Arrangements SPACE_BETWEEN = spaceBetween;
    Arrangements g = spaceBetween;
}
