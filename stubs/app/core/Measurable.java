/*
 * Stand-in for Compose UI's Measurable under the name most callers use; see u42 and
 * ChildMeasurable.
 */
package app.core;

public interface Measurable extends ChildMeasurable {
}
