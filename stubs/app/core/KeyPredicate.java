/*
 * Stands in for the first step of the result registry's generateSequence: a random request code
 * above 0xFFFF, as JsonMapper2 kind 4 gives every following one.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class KeyPredicate implements Function0 {
    public static final KeyPredicate IS_KEY = new KeyPredicate();

    @Override
    public Object invoke() {
        return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
    }
}
