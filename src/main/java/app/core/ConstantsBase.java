/*
 * Abstract BasePolicy subclass that only adds ZERO_VALUE, an int constant equal to 0.
 */
package app.core;

public abstract class ConstantsBase extends BasePolicy {
    public static final int ZERO_VALUE = 0;
}
