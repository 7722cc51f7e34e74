/*
 * The label of a context menu item: a built-in item's string (2), a classification's label (5)
 * or a remote action's title (6).
 */
package app.core;

public final class LabelProvider implements Supplier2 {
    public final int kind;
    public final Object source;

    public LabelProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 5:
                CharSequence label = ((android.view.textclassifier.TextClassification) source).getLabel();
                return label == null ? "" : label.toString();
            case 6:
                return ((android.app.RemoteAction) source).getTitle().toString();
            default:
                return ((BuiltInItem) source).labelRes;
        }
    }
}
