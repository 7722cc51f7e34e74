/*
 * The annotated-text node as RequestHook 13 clears its text substitution: changeObservers holds
 * the substitution shown instead of the text, null when none.
 */
package app.core;

public class AppThemeKt extends ModifierNode {
    public Object changeObservers;
}
