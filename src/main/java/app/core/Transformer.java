/*
 * Two operations: transform takes an OutputScope together with the input, while reverse takes only
 * the input.
 */
package app.core;

public interface Transformer {
    Object transform(OutputScope outputScope, Object input);

    Object reverse(Object input);
}
