/*
 * Stands in for Firebase components' Dependency: the qualified interface a component needs.
 */
package app.core;

public final class Dependency {
    public final QualifiedType qualifiedType;

    public Dependency(QualifiedType qualifiedType) {
        this.qualifiedType = qualifiedType;
    }
}
