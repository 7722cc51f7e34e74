/*
 * Click on a classification item: its intent starts from the context.
 */
package app.core;

public final class ClassificationClickHandler implements Supplier2 {
    public final int kind;
    public final android.content.Context context;
    public final android.view.textclassifier.TextClassification classification;

    public ClassificationClickHandler(int kind, android.content.Context context, android.view.textclassifier.TextClassification classification) {
        this.kind = kind;
        this.context = context;
        this.classification = classification;
    }

    @Override
    public final Object invoke() {
        android.content.Intent intent = classification.getIntent();
        if (intent != null) {
            context.startActivity(intent);
        }
        return UnitValue.INSTANCE;
    }
}
