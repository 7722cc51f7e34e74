/*
 * QualifiedType (Firebase components' Qualified) under the name ComponentFactory looks its
 * dependencies up by.
 */
package app.core;

public class Qualified extends InterfaceKey {
    public Qualified(Class qualifier, Class type) {
        super(qualifier, type);
    }

    public static Qualified of(Class type) {
        return new Qualified(Unqualified.class, type);
    }
}
