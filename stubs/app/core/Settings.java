/*
 * Stand-in for a component's settings, handed to Fetcher's variant 23; none of its members is
 * read there.
 */
package app.core;

public interface Settings {
}
