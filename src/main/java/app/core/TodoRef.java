/*
 * A personal item as its Delete (ComposeContentFunction 21, ActionTask2 26) names it: its id and
 * the revision it is at (listId, the name that ActionTask2 26 reads it by).
 */
package app.core;

public final class TodoRef {
    public final String todoId;
    public final String listId;

    public TodoRef(String todoId, String listId) {
        this.todoId = todoId;
        this.listId = listId;
    }
}
