/*
 * Stand-in for Compose UI's Modifier as the element-diffing code sees it: all (accept, true when
 * the transformer answers true for every element) and foldIn (accumulate).
 */
package app.core;

public interface ElementChain {
    boolean accept(Transform predicate);

    Object accumulate(Object initial, Combiner combiner);
}
