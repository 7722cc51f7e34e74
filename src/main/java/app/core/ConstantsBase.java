/*
 * Abstract CoroutineDispatcher subclass that only adds ZERO_VALUE, an int constant equal to 0.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ConstantsBase extends CoroutineDispatcher {
    public static final int ZERO_VALUE = 0;
}
