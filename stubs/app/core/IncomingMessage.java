/*
 * Stands in for Firebase Messaging's RemoteMessage as bundled into app.core: one delivered push
 * message, whose data are the string extras of the intent that carried it.
 */
package app.core;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class IncomingMessage {
    private final Bundle extras;

    public IncomingMessage(Bundle extras) {
        this.extras = extras;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
