/*
 * Collects the provided interfaces, dependencies, exports, name and type for a Component, and
 * build produces the Component once a factory has been set. The interface set always holds the
 * first interface plus every additional one, and each additional interface is checked for null. A
 * dependency on an interface the component itself provides is rejected. flags is always 0.
 */
package app.core;

import java.util.Collections;
import java.util.HashSet;

public final class ComponentBuilder {
   public ComponentFactory factory;
   public final int flags;
   public final HashSet interfaces;
   public String name = null;
   public final HashSet dependencies = new HashSet();
   public int type = 0;
   public final HashSet exports;

   public ComponentBuilder(Class anInterface, Class... additionalInterfaces) {
      this.flags = 0;
      this.exports = new HashSet();
      this.interfaces = new HashSet();
      // The Class form wraps each interface in QualifiedType.of before storing it.
      this.interfaces.add(QualifiedType.of(anInterface));
      for(Class additional : additionalInterfaces) {
         SuspendFunctions.checkNotNull(additional, "Null interface");
         this.interfaces.add(QualifiedType.of(additional));
      }

   }

   public ComponentBuilder(QualifiedType anInterface, QualifiedType... additionalInterfaces) {
      this.flags = 0;
      this.exports = new HashSet();
      this.interfaces = new HashSet();
      this.interfaces.add(anInterface);
      for(QualifiedType additional : additionalInterfaces) {
         SuspendFunctions.checkNotNull(additional, "Null interface");
      }

      // Every additional interface is null-checked in a first pass, and then all of them are added
      // at once.
      Collections.addAll(this.interfaces, additionalInterfaces);
   }

   public final void addDependency(Dependency dependency) {
      // E.g. a builder that provides some QualifiedType rejects a Dependency whose qualifiedType
      // is that same value.
      if (!this.interfaces.contains(dependency.qualifiedType)) {
         this.dependencies.add(dependency);
      } else {
         Require.argumentError("Components are not allowed to depend on interfaces they themselves provide.");
      }
   }

   public final Component build() {
      ComponentFactory factory = this.factory;
      Component component = null;
      boolean hasFactory;
      if (factory != null) {
         hasFactory = true;
      } else {
         hasFactory = false;
      }

      if (hasFactory) {
         String name = this.name;
         HashSet interfaces = this.interfaces;
         // Interfaces and dependencies are copied into new sets, so changing this builder after
         // build does not alter the sets passed to this Component.
         interfaces = new HashSet(interfaces);
         HashSet dependencies = this.dependencies;
         dependencies = new HashSet(dependencies);
         int type = this.type;
         factory = this.factory;
         HashSet exports = this.exports;
         int flags = this.flags;
         component = new Component(name, interfaces, dependencies, type, flags, factory, exports);
      } else {
         // Without a factory no Component is constructed, and a state error is reported instead.
         Require.stateError("Missing required property: factory.");
      }

      return component;
   }
}
