/*
 * Stand-in for a component's injected dependencies, handed to Fetcher's variant 23; none of its
 * members is read there.
 */
package app.core;

public interface Dependencies {
}
