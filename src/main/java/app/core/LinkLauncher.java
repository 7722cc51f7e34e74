/*
 * Opens links in the browser or another app that can view them, from the application context.
 * When no app can, errorSink's reporter is told.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.net.URI;

public final class LinkLauncher {
    public final Context context;
    public final ErrorSink errorSink = new ErrorSink();

    public LinkLauncher(Context context) {
        this.context = context;
    }

    public final void handle(URI uri) {
        new DispatchLambda(1, this, LinkLauncher.class, "open", "open(Ljava/net/URI;)V", 0, 2).transform(uri);
    }

    /** Where a link that could not be opened is reported. */
    public static final class ErrorSink {
        public final Reporter reporter = new Reporter();
    }

    public static final class Reporter {
        public final void report() {
            Log.w("Torderel", "No app can open the link");
        }
    }
}
