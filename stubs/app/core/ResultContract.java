/*
 * Stand-in for AndroidX's ActivityResultContract as the result registry uses it: turns the result
 * code and data an activity returned into the caller's output.
 */
package app.core;

public interface ResultContract {
    Object restoreValue(Object data, int resultCode);

    /** The intent that asks an activity for the result (createIntent). */
    default android.content.Intent createIntent(android.content.Context context, Object input) {
        throw new UnsupportedOperationException("no intent for " + this);
    }
}
