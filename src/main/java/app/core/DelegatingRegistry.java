/*
 * Implements ServiceRegistry2 by forwarding each call to the delegate. register, canSave, save and
 * get map to registerEntry, isSavable, collectValues and takeRestored; results and exceptions pass
 * through unchanged.
 */
package app.core;

import java.util.Map;

public final class DelegatingRegistry implements ServiceRegistry2 {
   public final RegistryBackend delegate;
   public final RegistryOptions options;

   public DelegatingRegistry(RegistryBackend delegate, RegistryOptions options) {
      this.delegate = delegate;
      this.options = options;
   }

   @Override
   public final ServiceHandle register(String token, Supplier2 service) {
      return this.delegate.registerEntry(token, service);
   }

   @Override
   public final boolean canSave(Object candidate) {
      return this.delegate.isSavable(candidate);
   }

   @Override
   public final Map save() {
      return this.delegate.collectValues();
   }

   @Override
   public final Object get(String token) {
      return this.delegate.takeRestored(token);
   }
}
