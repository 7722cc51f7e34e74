/*
 * Stand-in for Compose foundation's Android prefetch scheduler under its shrunk name: requests
 * queue in K, and one post of this runnable to the view J (L while it is pending) runs them, those
 * ahead of the scroll first.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;

public final class mj implements jp2, Runnable {
    public final View J;
    public final ArrayList<QueuedEvent> K = new ArrayList<>();
    public boolean L;

    public mj(View view) {
        this.J = view;
    }

    @Override
    public void a(PrefetchRequest request) {
        K.add(new QueuedEvent(1, request));
        if (!L) {
            L = true;
            J.post(this);
        }
    }

    @Override
    public void run() {
        L = false;
        ArrayList<QueuedEvent> queued = new ArrayList<>(K);
        K.clear();
        queued.sort((a, b) -> Integer.compare(b.priority, a.priority));
        for (QueuedEvent event : queued) {
            event.request.run();
        }
    }
}
