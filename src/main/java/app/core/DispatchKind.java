/*
 * What a dispatch to a relay room carries: a prompt, a decision on a request, or answers to
 * questions.
 */
package app.core;

public enum DispatchKind {
    PROMPT,
    DECISION,
    ANSWERS
}
