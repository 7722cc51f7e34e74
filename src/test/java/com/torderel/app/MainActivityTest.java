package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.core.AppComponent;
import app.core.PendingShare;
import app.core.SyncManager;
import app.core.UnifiedShellState;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Text shared into the app (ACTION_SEND) at MainActivity's start is stored as a pending share and
// lands in the shell state of TorderelApplication's component. (StartTest covers the plain start.)
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static SyncManager syncManager(MainActivity activity) {
        return ((AppComponent) ((TorderelApplication) activity.getApplication()).component.getValue()).syncManager;
    }

    @Test
    public void sharedTextIsKeptAsAPendingShare() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "  buy milk ").putExtra(Intent.EXTRA_SUBJECT, "Errand");
        MainActivity activity = launch(share);
        UnifiedShellState state = (UnifiedShellState) syncManager(activity).devSession.stateFlow.getValue();
        List shares = state.pendingShares;
        assertEquals(1, shares.size());
        assertEquals("buy milk", ((PendingShare) shares.get(0)).text);
        assertEquals(1, state.offlineShareCount);
    }
}
