/*
 * A personal todo as ActionTask2 kind 26 deletes it: its id and the id of its list.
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
