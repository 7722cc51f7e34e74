/*
 * What a command sent to a remote desktop does: answer an approval or answer a question.
 */
package app.core;

public enum CommandAction {
    ANSWER_APPROVAL,
    ANSWER_QUESTION
}
