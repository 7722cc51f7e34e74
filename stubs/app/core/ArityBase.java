/*
 * Stands in for Kotlin's compiled lambda base under another name; it is ArityLambda.
 */
package app.core;

public abstract class ArityBase extends ArityLambda {
    public ArityBase(int arity) {
        super(arity);
    }
}
