/*
 * Holds one project-board task as an immutable value. The fields cover identity (task and project
 * ids, creator, creation time), editable details, workflow fields such as status, assignee,
 * executor and assignment, a conflicts list, and the pm and secretary members. Changes are made
 * through copy, which builds a new task using a bit mask to choose, field by field, between the
 * old value and a given one. equals, hashCode and toString cover all eighteen fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class BoardTask {
   public final String taskId;
   public final String projectId;
   public final String title;
   public final String description;
   public final String priority;
   /**
    * Nullable: equals compares it null-aware, and hashCode counts null as 0.
    */
   public final Long due;
   public final String status;
   public final String assignee;
   public final String acceptance;
   public final String executor;
   public final BoardAssignment assignment;
   public final String declineReason;
   public final String createdBy;
   public final long createdAt;
   public final long updatedAt;
   /**
    * Compared with its own equals, so it must be non-null whenever two tasks are compared. The
    * constructor keeps the list reference exactly as passed.
    */
   public final List conflicts;
   public final BoardMember pm;
   public final BoardMember secretary;

   public BoardTask(String taskId, String projectId, String title, String description, String priority, Long due, String status, String assignee, String acceptance, String executor, BoardAssignment assignment, String declineReason, String createdBy, long createdAt, long updatedAt, List conflicts, BoardMember pm, BoardMember secretary) {
      this.taskId = taskId;
      this.projectId = projectId;
      this.title = title;
      this.description = description;
      this.priority = priority;
      this.due = due;
      this.status = status;
      this.assignee = assignee;
      this.acceptance = acceptance;
      this.executor = executor;
      this.assignment = assignment;
      this.declineReason = declineReason;
      this.createdBy = createdBy;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.conflicts = conflicts;
      this.pm = pm;
      this.secretary = secretary;
   }

   // Each bit of mask keeps the task's current value instead of the given one.
   public static BoardTask copy(BoardTask task, String title, String description, String priority, Long due, String status, String assignee, String acceptance, String executor, BoardAssignment assignment, String declineReason, long updatedAt, ArrayList conflicts, BoardMember pm, BoardMember secretary, int mask) {
      // Task id, project id, creator and creation time always come from the original task. The
      // mask bits at their positions, 0x1, 0x2, 0x1000 and 0x2000, are never tested.
      String taskId = task.taskId;
      String projectId = task.projectId;
      // Example: mask 0x44 sets bits 0x4 and 0x40, so title and status are kept. Every other
      // editable field takes its argument, even when that argument is null.
      String newTitle = (mask & 0x4) != 0 ? task.title : title;
      String newDescription = (mask & 0x8) != 0 ? task.description : description;
      String newPriority = (mask & 0x10) != 0 ? task.priority : priority;
      Long newDue = (mask & 0x20) != 0 ? task.due : due;
      String newStatus = (mask & 0x40) != 0 ? task.status : status;
      String newAssignee = (mask & 0x80) != 0 ? task.assignee : assignee;
      String newAcceptance = (mask & 0x100) != 0 ? task.acceptance : acceptance;
      String newExecutor = (mask & 0x200) != 0 ? task.executor : executor;
      BoardAssignment newAssignment = (mask & 0x400) != 0 ? task.assignment : assignment;
      String newDeclineReason = (mask & 0x800) != 0 ? task.declineReason : declineReason;
      String createdBy = task.createdBy;
      long createdAt = task.createdAt;
      long newUpdatedAt = (mask & 0x4000) != 0 ? task.updatedAt : updatedAt;
      // With bit 0x8000 clear, the given ArrayList becomes the new task's conflicts list as
      // passed.
      List newConflicts = (mask & 0x8000) != 0 ? task.conflicts : conflicts;
      BoardMember newPm = (mask & 0x10000) != 0 ? task.pm : pm;
      BoardMember newSecretary = (mask & 0x20000) != 0 ? task.secretary : secretary;
      return new BoardTask(taskId, projectId, newTitle, newDescription, newPriority, newDue, newStatus, newAssignee, newAcceptance, newExecutor, newAssignment, newDeclineReason, createdBy, createdAt, newUpdatedAt, newConflicts, newPm, newSecretary);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BoardTask) {
            BoardTask task = (BoardTask) other;
            // title, description, priority, status and conflicts are compared with their own
            // equals, so a null in this task throws NullPointerException. The remaining fields go
            // through Equality.areEqual.
            if (Equality.areEqual(this.taskId, task.taskId) && Equality.areEqual(this.projectId, task.projectId) && this.title.equals(task.title) && this.description.equals(task.description) && this.priority.equals(task.priority) && Equality.areEqual(this.due, task.due) && this.status.equals(task.status) && Equality.areEqual(this.assignee, task.assignee) && Equality.areEqual(this.acceptance, task.acceptance) && Equality.areEqual(this.executor, task.executor) && Equality.areEqual(this.assignment, task.assignment) && Equality.areEqual(this.declineReason, task.declineReason) && Equality.areEqual(this.createdBy, task.createdBy) && this.createdAt == task.createdAt && this.updatedAt == task.updatedAt && this.conflicts.equals(task.conflicts) && Equality.areEqual(this.pm, task.pm) && Equality.areEqual(this.secretary, task.secretary)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order, multiplying the running value by 31 before adding
      // each one. taskId is dereferenced directly and so must be non-null.
      int hash = HashMixer.mixIn(HashMixer.mixIn(HashMixer.mixIn(HashMixer.mixIn(this.taskId.hashCode() * 31, this.projectId, 31), this.title, 31), this.description, 31), this.priority, 31);
      Long due = this.due;
      // Null due, assignee, acceptance, executor, assignment, declineReason, pm and secretary each
      // add 0, consistent with equals treating two nulls as equal.
      int withStatus = HashMixer.mixIn((hash + (due == null ? 0 : due.hashCode())) * 31, this.status, 31);
      String assignee = this.assignee;
      int withAssignee = (withStatus + (assignee == null ? 0 : assignee.hashCode())) * 31;
      String acceptance = this.acceptance;
      int withAcceptance = (withAssignee + (acceptance == null ? 0 : acceptance.hashCode())) * 31;
      String executor = this.executor;
      int withExecutor = (withAcceptance + (executor == null ? 0 : executor.hashCode())) * 31;
      BoardAssignment assignment = this.assignment;
      int withAssignment = (withExecutor + (assignment == null ? 0 : assignment.hashCode())) * 31;
      String declineReason = this.declineReason;
      // createdAt and updatedAt are mixed in as longs and conflicts as an object, so every field
      // that equals compares also feeds the hash.
      int withConflicts = HashMixer.mixObject(HashMixer.mixLong(HashMixer.mixLong(HashMixer.mixIn((withAssignment + (declineReason == null ? 0 : declineReason.hashCode())) * 31, this.createdBy, 31), 31, this.createdAt), 31, this.updatedAt), 31, this.conflicts);
      BoardMember pm = this.pm;
      int withPm = (withConflicts + (pm == null ? 0 : pm.hashCode())) * 31;
      BoardMember secretary = this.secretary;
      // The last field is added without a further multiplication by 31.
      return withPm + (secretary != null ? secretary.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "BoardTask(taskId=" + this.taskId + ", projectId=" + this.projectId + ", title=" + this.title + ", description=" + this.description + ", priority=" + this.priority + ", due=" + this.due + ", status=" + this.status + ", assignee=" + this.assignee + ", acceptance=" + this.acceptance + ", executor=" + this.executor + ", assignment=" + this.assignment + ", declineReason=" + this.declineReason + ", createdBy=" + this.createdBy + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", conflicts=" + this.conflicts + ", pm=" + this.pm + ", secretary=" + this.secretary + ')';
   }
}
