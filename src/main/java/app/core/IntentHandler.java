/*
 * Takes the intents that open MainActivity, the launch intent on a fresh start and each new one,
 * such as a tapped social notification's.
 */
package app.core;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
