/*
 * Stand-in for Compose UI's AlignmentLine as a lookahead alignment query takes it
 * (LayoutMeasurer.getAlignment); a coordinator asks with the same line as an AlignmentKey.
 */
package app.core;

public interface AlignmentLine extends AlignmentKey {
}
