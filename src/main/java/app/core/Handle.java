/*
 * A failed team activity load that can be retried (TeamActivityState.retry): the activity screen
 * shows its retry button only while one is set.
 */
package app.core;

public interface Handle {
}
