/*
 * How much reasoning the shell asks of the assistant when a message is sent.
 */
package app.core;

public enum ReasoningEffort {
    STANDARD;
}
