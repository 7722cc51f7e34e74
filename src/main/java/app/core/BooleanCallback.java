/*
 * Single-method callback that receives one boolean and can be the target of a lambda.
 */
package app.core;

public interface BooleanCallback {
    void onChanged(boolean value);
}
