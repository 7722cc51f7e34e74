/*
 * One tool call of a streamed chat completion as its fragments arrive: the id and name pieces
 * joined in order and the argument text appended so far.
 */
package app.core;

public final class PartialToolCall {
    public String id = "";
    public String name = "";
    public final StringBuilder arguments = new StringBuilder();
}
