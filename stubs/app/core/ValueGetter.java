/*
 * Stands in for the Kotlin function a ColorProducer is made from: gives a boxed color (Constants2)
 * each time it is called.
 */
package app.core;

import kotlin.Function;

public interface ValueGetter extends Function {
    Object get();
}
