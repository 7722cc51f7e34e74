/*
 * Stand-in for a component's environment, handed to Fetcher's variant 23; none of its members is
 * read there.
 */
package app.core;

public interface Environment {
}
