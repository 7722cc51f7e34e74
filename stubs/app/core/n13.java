/*
 * Stand-in for the position provider that CachingLongResolver wraps, under its shrunk name: a
 * popup position provider (no2) whose results the wrapper memoizes.
 */
package app.core;

public interface n13 extends no2 {
}
