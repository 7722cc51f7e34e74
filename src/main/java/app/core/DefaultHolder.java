/*
 * Stateless class with one shared instance exposed as INSTANCE.
 */
package app.core;

public final class DefaultHolder {

    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
