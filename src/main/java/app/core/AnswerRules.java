/*
 * How a task's answer note is taken: with allowBlank the note is kept as typed (blank included),
 * otherwise it is trimmed and an empty note is left out.
 */
package app.core;

public final class AnswerRules {
    public final boolean allowBlank;

    public AnswerRules(boolean allowBlank) {
        this.allowBlank = allowBlank;
    }
}
