/*
 * Stand-in for Compose's MeasurePolicy under the name of the box policy that callers hold; the
 * other policy names extend it (see nb0), and RowColumnPolicy and SpecStyle implement them all.
 */
package app.core;

public interface BoxPolicy extends MeasurePolicy {
}
