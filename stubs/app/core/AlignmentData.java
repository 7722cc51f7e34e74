/*
 * Stand-in for the parent data of a row's child that carries its own cross-axis alignment
 * (Compose foundation's RowColumnParentData as the row's placement reads it).
 */
package app.core;

public final class AlignmentData {
    public final CrossAxisAlignment alignment;

    public AlignmentData(CrossAxisAlignment alignment) {
        this.alignment = alignment;
    }
}
