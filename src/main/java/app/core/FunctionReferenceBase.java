/*
 * Abstract base that passes receiver, owner, name, signature and flags unchanged to
 * PropertyReference.
 */
package app.core;

public abstract class FunctionReferenceBase extends PropertyReference {
   public FunctionReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
