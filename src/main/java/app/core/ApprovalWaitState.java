/*
 * Arity-one base object; the constructor's value argument is not stored.
 */
package app.core;

public final class ApprovalWaitState extends ArityBase {
   public ApprovalWaitState(Object value) {
      super(1);
   }
}
