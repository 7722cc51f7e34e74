/*
 * Immutable description of a component. It holds the interfaces it provides, its dependencies, its
 * exported interfaces, an instantiation code, a type code and the factory that builds it. The
 * constructor wraps each set in an unmodifiable view. ofType starts a ComponentBuilder. create
 * builds a component around an object that already exists.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final Factory factory;
    public final Set exportedInterfaces;
    public final int instantiation;
    public final int type;

    public Component(String str, Set set, Set set2, int i, int i2, Factory componentFactory, Set set3) {
        this.name = str;
        // These are views, not copies, so later changes to the caller's sets would show through.
        // create passes fresh HashSet copies, so its components share no set with the caller.
        this.providedInterfaces = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.instantiation = i;
        this.type = i2;
        this.factory = componentFactory;
        this.exportedInterfaces = Collections.unmodifiableSet(set3);
    }

    public static ComponentBuilder ofType(InterfaceKey t) {
        return new ComponentBuilder(t);
    }

    public static Component create(Object obj, Class iface, Class... ifaces) {
        HashSet set = new HashSet();
        HashSet set2 = new HashSet();
        HashSet set3 = new HashSet();
        // The required interface is added before the varargs, so a component made by create always
        // provides at least one interface. Each extra interface is null-checked first.
        set.add(InterfaceKey.of(iface));
        for (Class type : ifaces) {
            SuspendFunctions.checkNotNull(type, "Null interface");
            set.add(InterfaceKey.of(type));
        }
        // The given object becomes the instance through InstanceFactory. The name is null,
        // instantiation and type are 0, and dependencies and exports are empty.
        InstanceFactory instanceFactory = new InstanceFactory(1, obj);
        return new Component(null, new HashSet(set), new HashSet(set2), 0, 0, instanceFactory, set3);
    }

    @Override
    public final String toString() {
        return "Component<" + Arrays.toString(this.providedInterfaces.toArray()) + ">{" + this.instantiation + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
