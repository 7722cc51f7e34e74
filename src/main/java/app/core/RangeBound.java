/*
 * Names which end of a range is meant: the lower end or the upper end.
 */
package app.core;

public enum RangeBound {
    Min,
    Max
}
