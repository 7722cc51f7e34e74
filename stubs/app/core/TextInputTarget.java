/*
 * What the owner view hands the keyboard's input to: the focused text field. commitText inserts at
 * the cursor (replacing the selection), deleteBefore removes characters before it, and onImeAction
 * runs the field's keyboard action (done, send, search).
 */
package app.core;

public interface TextInputTarget {
    String getText();

    void commitText(String text);

    void deleteBefore(int count);

    void onImeAction(int action);

    int getImeAction();

    boolean isSingleLine();
}
