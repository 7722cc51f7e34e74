/*
 * Stand-in for Compose's Arrangement object under its own name, for the Java callers that read
 * Arrangement.Top and Arrangement.Start; see Alignment2.
 */
package app.core;

public interface Arrangement extends Alignment2 {
    Arrangements Top = Arrangements.TOP;
    Arrangements Start = Arrangements.START;
}
