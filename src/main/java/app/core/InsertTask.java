/*
 * Deferred call that asks the owner's AssistantService to schedule an upload of one item.
 */
package app.core;

public final class InsertTask implements Task2 {
  public final TaskHost owner;

  public final TaskItem item;

  public final int position;

  public InsertTask(TaskHost host, TaskItem taskItem, int i) {
    super();
    this.owner = host;
    this.item = taskItem;
    this.position = i;
  }

  @Override
  public final Object call() {
    ((AssistantService)this.owner.service).scheduleUpload(this.item, this.position + 1, false);
    return null;
  }
}
