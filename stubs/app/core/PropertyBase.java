/*
 * Stand-in for Kotlin's CallableReference: a bound or unbound reference to a member (receiver,
 * owner class, name, JVM signature) whose reflected form is computed on demand. Without
 * kotlin-reflect the reflected form is the reference itself.
 */
package app.core;

public abstract class PropertyBase implements ReflectedProperty {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevelOwner;
    public ReflectedProperty reflected;

    public PropertyBase(Object receiver, Class owner, String name, String signature, boolean isTopLevelOwner) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevelOwner = isTopLevelOwner;
    }

    public Object getOwner() {
        return owner;
    }

    public ReflectedProperty computeReflected() {
        return this;
    }
}
