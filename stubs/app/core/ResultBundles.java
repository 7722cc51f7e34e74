/*
 * Stands in for AndroidX's BundleCompat as the result registry reads a pending ActivityResult
 * (API 34 and later).
 */
package app.core;

import android.os.Bundle;

public final class ResultBundles {
    public static Object getResult(String key, Bundle bundle) {
        Object value = bundle.get(key);
        return value instanceof ActivityResult ? value : null;
    }
}
