/*
 * Click on the "Bots" chip of a room's bot section (kind 10): clears the bot selection, so the
 * room talks to all of its bots.
 */
package app.core;

public final class SelectionCallback implements Supplier2 {
    public final int kind;
    public final Transform evaluate;

    public SelectionCallback(int kind, Transform evaluate) {
        this.kind = kind;
        this.evaluate = evaluate;
    }

    @Override
    public final Object invoke() {
        evaluate.transform(null);
        return UnitValue.INSTANCE;
    }
}
