/*
 * Whether text is free of control characters (line breaks and tabs allowed where the text may
 * span lines), as the task store checks a task's title and note.
 */
package app.core;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isFreeOfControls(String text, boolean multiline) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isISOControl(ch) && !(multiline && (ch == '\n' || ch == '\t'))) {
                return false;
            }
        }
        return true;
    }
}
