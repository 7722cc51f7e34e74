/*
 * What a command sent to a remote desktop does: answer an approval, answer a question, or send a
 * prompt (a new task, or the next turn of a task).
 */
package app.core;

public enum CommandAction {
    ANSWER_APPROVAL,
    ANSWER_QUESTION,
    SEND_PROMPT
}
