/*
 * One tool call in an assistant turn's trace: the tool (also read as name), its input, a summary
 * of the result (also read as result) and whether it succeeded.
 */
package app.core;

public final class ToolStep {
    public final String tool;
    public final String name;
    public final String input;
    public final String summary;
    public final String result;
    public final boolean success;
    public final boolean failed;

    public ToolStep(String tool, String input, String summary, boolean success) {
        this.tool = tool;
        this.name = tool;
        this.input = input;
        this.summary = summary;
        this.result = summary;
        this.success = success;
        this.failed = !success;
    }
}
