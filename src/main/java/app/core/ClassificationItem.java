/*
 * A context menu item for a text classification; actionIndex picks one of its remote actions,
 * or the classification's own action when negative.
 */
package app.core;

public final class ClassificationItem implements MenuItem {
    public final android.view.textclassifier.TextClassification classification;
    public final int actionIndex;

    public ClassificationItem(android.view.textclassifier.TextClassification classification, int actionIndex) {
        this.classification = classification;
        this.actionIndex = actionIndex;
    }
}
