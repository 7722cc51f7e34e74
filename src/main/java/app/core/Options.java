/*
 * What ContentLambda6 applies after its content, with the given provider; nothing in the first
 * commit implements it.
 */
package app.core;

public interface Options {
    void apply(Supplier2 provider, Composer composer, int changed);
}
