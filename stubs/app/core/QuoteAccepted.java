/*
 * Stands in for Compose foundation's PressInteraction.Release: the press (a SizeValue) ended with
 * the pointer lifted.
 */
package app.core;

public final class QuoteAccepted implements Holder3 {
    public final SizeValue origin;

    public QuoteAccepted(SizeValue origin) {
        this.origin = origin;
    }
}
