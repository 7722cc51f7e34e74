/*
 * Abstract subtype of FieldElement2 that adds no members of its own.
 */
package app.core;

public abstract class BaseStateHolder extends FieldElement2 {}
