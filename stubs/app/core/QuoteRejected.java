/*
 * Stands in for Compose foundation's PressInteraction.Cancel: the press (a SizeValue) ended without
 * a release.
 */
package app.core;

public final class QuoteRejected implements Holder3 {
    public final SizeValue origin;

    public QuoteRejected(SizeValue origin) {
        this.origin = origin;
    }
}
