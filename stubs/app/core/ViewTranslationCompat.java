/*
 * Stand-in for Compose UI's helper of the platform's view translation (API 31): the translated
 * text value of a response.
 */
package app.core;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class ViewTranslationCompat {
    private ViewTranslationCompat() {
    }

    public static TranslationResponseValue getResponseValue(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }
}
