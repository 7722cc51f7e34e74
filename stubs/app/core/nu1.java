/*
 * Stands in for Kotlin's compiled lambda base under an obfuscated name; it is ArityLambda.
 */
package app.core;

public abstract class nu1 extends ArityLambda {
    public nu1(int arity) {
        super(arity);
    }
}
