/*
 * An item whose payload value TaskDispatcher2 kind 28 hands to its transform (nothing builds that
 * kind yet).
 */
package app.core;

public final class PayloadItem {
    public final Box payload;

    public PayloadItem(Box payload) {
        this.payload = payload;
    }
}
