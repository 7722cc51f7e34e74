/*
 * Stand-in for AndroidX's ActivityResultContract as the result registry uses it: turns the result
 * code and data an activity returned into the caller's output.
 */
package app.core;

public interface ResultContract {
    Object restoreValue(Object data, int resultCode);
}
