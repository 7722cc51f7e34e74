/*
 * Stands in for Firebase components' Qualified: an interface type a component provides or needs,
 * with the annotation that qualifies it (Unqualified when none). Two are equal when both parts
 * are. InterfaceKey and Qualified are its other names.
 */
package app.core;

public class QualifiedType {
    /** The qualifier of a type given without one (Firebase's Qualified.Unqualified). */
    public @interface Unqualified {
    }

    public final Class qualifier;
    public final Class type;

    public QualifiedType(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static QualifiedType of(Class type) {
        return new QualifiedType(Unqualified.class, type);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QualifiedType)) {
            return false;
        }
        QualifiedType that = (QualifiedType) other;
        return type.equals(that.type) && qualifier.equals(that.qualifier);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 1000003 ^ qualifier.hashCode();
    }

    @Override
    public String toString() {
        return qualifier == Unqualified.class ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }
}
