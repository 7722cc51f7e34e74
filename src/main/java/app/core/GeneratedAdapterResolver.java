/*
 * Decides, once per observer class, how its event callbacks will be dispatched, and caches the
 * answer in two static maps shared by every caller. resolveObserverKind first looks for a
 * generated adapter class next to the observer. Failing that, it scans for EventCallback-annotated
 * methods, and otherwise inherits adapter constructors from ObserverBase supertypes, recursing
 * into them so their cache entries exist before they are read. Kind 1 means reflective dispatch
 * (or nothing to dispatch); kind 2 means the class has a list of adapter constructors in
 * adapterCache.
 */
package app.core;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class GeneratedAdapterResolver {

   /**
    * Maps an observer Class to its resolved Integer kind; entries are never removed, so each class
    * is resolved at most once unless the lookup throws.
    */
   public static final HashMap adapterKindCache = new HashMap<>();
   /**
    * Maps an observer Class to its List of adapter constructors; only kind-2 classes get an entry,
    * and subclasses build theirs from their supertypes' entries.
    */
   public static final HashMap adapterCache = new HashMap<>();


   public static Object instantiateAdapter(Constructor constructor, ObserverBase observer) {
      try {
         return constructor.newInstance(observer);
      } catch (IllegalAccessException e) {
         // Reflective creation failures are rethrown unchecked, with the original exception kept
         // as the cause.
         throw new RuntimeException(e);
      } catch (InstantiationException e) {
         throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
         throw new RuntimeException(e);
      }
   }

   // 1: callbacks are found by reflection (or there are none), 2: generated adapters are used
   public static int resolveObserverKind(Class observerClass) {
      HashMap kinds = adapterKindCache;
      Integer cached = (Integer) kinds.get(observerClass);
      if (cached != null) {
         return cached;
      }
      // Anonymous and local classes have no canonical name, so they skip the adapter search
      // entirely and are cached as kind 1.
      String canonicalName = observerClass.getCanonicalName();
      int kind = 1;
      if (canonicalName != null) {
         List adapters = null;
         AccessibleObject constructor;
         try {
            Package observerPackage = observerClass.getPackage();
            String className = observerClass.getCanonicalName();
            String packageName;
            if (observerPackage != null) {
               packageName = observerPackage.getName();
            } else {
               packageName = "";
            }
            if (packageName.length() != 0) {
               // Strips the package and its dot so nested names remain: for a.b.Outer.Inner the
               // remainder is Outer.Inner, which becomes Outer_Inner_LifecycleAdapter and is
               // loaded as a.b.Outer_Inner_LifecycleAdapter; in the default package the bare name
               // is used.
               className = className.substring(packageName.length() + 1);
            }
            String adapterName = StringUtils.replace(className, ".", "_").concat("_LifecycleAdapter");
            // The generated class must declare a constructor taking exactly the observer class; a
            // class that exists without one is an error rather than a fallback.
            constructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName).getDeclaredConstructor(observerClass);
            if (!constructor.isAccessible()) {
               constructor.setAccessible(true);
            }
         } catch (ClassNotFoundException e) {
            // No generated class means falling back to the annotation scan and the supertypes
            // below.
            constructor = null;
         } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
         }
         HashMap adapterLists = adapterCache;
         if (constructor == null) {
            ObserverMethodCache methodCache = ObserverMethodCache.instance;
            HashMap callbackFlags = methodCache.hasCallbackMethods;
            Boolean knownFlag = (Boolean) callbackFlags.get(observerClass);
            boolean hasCallbacks;
            // The callback flag lives in ObserverMethodCache, so a class already scanned there is
            // not scanned again here.
            if (knownFlag == null) {
               Method[] declaredMethods;
               try {
                  declaredMethods = observerClass.getDeclaredMethods();
               } catch (NoClassDefFoundError e) {
                  throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                        e);
               }
               int length = declaredMethods.length;
               int index = 0;
               while (true) {
                  if (index >= length) {
                     callbackFlags.put(observerClass, Boolean.FALSE);
                     hasCallbacks = false;
                     break;
                  }
                  if (declaredMethods[index].getAnnotation(EventCallback.class) != null) {
                     // One annotated method is enough: the whole method array is handed to the
                     // cache and the class stays kind 1 for reflective dispatch.
                     methodCache.register(observerClass, declaredMethods);
                     hasCallbacks = true;
                     break;
                  }
                  index++;
               }
            } else {
               hasCallbacks = knownFlag;
            }
            // Only a class without annotated callbacks of its own can reuse supertype adapters; a
            // class with them stays kind 1.
            if (!hasCallbacks) {
               Class superclass = observerClass.getSuperclass();
               if (superclass != null && ObserverBase.class.isAssignableFrom(superclass)) {
                  // If any ObserverBase supertype needs reflection, so does this class, so it
                  // returns kind 1 at once without storing a partial adapter list.
                  if (resolveObserverKind(superclass) == 1) {
                     kinds.put(observerClass, kind);
                     return kind;
                  }
                  // The recursive call has already stored the superclass's list; it is copied
                  // rather than shared, because interface adapters are appended to it next.
                  adapters = new ArrayList<>((Collection) adapterLists.get(superclass));
               }
               Iterator interfaces = AppSupport.wrapArray(observerClass.getInterfaces());
               while (interfaces.hasNext()) {
                  Class observerInterface = (Class) interfaces.next();
                  if (observerInterface != null && ObserverBase.class.isAssignableFrom(observerInterface)) {
                     if (resolveObserverKind(observerInterface) == 1) {
                        kinds.put(observerClass, kind);
                        return kind;
                     }
                     if (adapters == null) {
                        adapters = new ArrayList<>();
                     }
                     adapters.addAll((Collection) adapterLists.get(observerInterface));
                  }
               }
               // adapters stays null when no supertype is an ObserverBase, which leaves the class
               // at kind 1.
               if (adapters != null) {
                  adapterLists.put(observerClass, adapters);
                  kind = 2;
               }
            }
         } else {
            // A generated adapter is used alone; supertype adapters are not merged in this case.
            adapterLists.put(observerClass, Equality.listOf(constructor));
            kind = 2;
         }
      }
      kinds.put(observerClass, kind);
      return kind;
   }
}
