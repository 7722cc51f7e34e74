/*
 * The text of an edit-history entry.
 */
package app.core;

public final class StyledText {
    public final String content;

    public StyledText(String content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof StyledText && content.equals(((StyledText) other).content);
    }

    @Override
    public final int hashCode() {
        return content.hashCode();
    }
}
