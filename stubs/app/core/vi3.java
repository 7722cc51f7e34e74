/*
 * Stand-in for the Compose runtime's State under the letter name some screens hold a state by;
 * State extends it.
 */
package app.core;

public interface vi3 {
    Object getValue();
}
