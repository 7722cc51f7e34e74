/*
 * A knowledge document's cite button (ComposeLambda3 13): hands the document to the picker.
 */
package app.core;

public final class CiteAction implements Supplier2 {
    private final int kind;
    private final Transform pick;
    private final Conversation doc;

    public CiteAction(int kind, Transform pick, Conversation doc) {
        this.kind = kind;
        this.pick = pick;
        this.doc = doc;
    }

    @Override
    public Object invoke() {
        pick.transform(doc);
        return UnitValue.INSTANCE;
    }
}
