/*
 * QualifiedType (Firebase components' Qualified) under the name Component builds its interfaces by.
 */
package app.core;

public class InterfaceKey extends QualifiedType {
    public InterfaceKey(Class qualifier, Class type) {
        super(qualifier, type);
    }

    public static InterfaceKey of(Class type) {
        return new InterfaceKey(Unqualified.class, type);
    }
}
