/*
 * A task store change that creates a row, or edits the row id at the expected revision: the new
 * title, note and due time (epoch milliseconds, null for none).
 */
package app.core;

public final class TaskEdit extends BaseException {
    public final String title;
    public final String note;
    public final Long dueUtcMs;

    public TaskEdit(String id, String revision, String digest, String title, String note, Long dueUtcMs) {
        super(id, revision, digest);
        this.title = title;
        this.note = note;
        this.dueUtcMs = dueUtcMs;
    }
}
