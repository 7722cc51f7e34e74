/*
 * One tool call of an assistant message: its id, the tool's name and the arguments as the model
 * wrote them (a JSON text).
 */
package app.core;

public final class ToolCall {
    public final String id;
    public final String name;
    public final String arguments;

    public ToolCall(String id, String name, String arguments) {
        this.id = id;
        this.name = name;
        this.arguments = arguments;
    }
}
