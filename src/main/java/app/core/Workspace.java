/*
 * The plain-text node as RequestHook 18 clears its text substitution: pendingTask holds the
 * substitution shown instead of the text, null when none.
 */
package app.core;

public class Workspace extends ModifierNode {
    public Object pendingTask;
}
