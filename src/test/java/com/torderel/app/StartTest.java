package com.torderel.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import app.core.ComposeView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The app starts as the manifest says (TorderelApplication, then MainActivity) and, with no account
// signed in, shows the sign-in gate in its ComposeView.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsSignInGate() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List texts = view.owner.allText();
        assertTrue(texts.toString(), texts.contains("Sign in with password"));
        assertNotNull(view.owner.findByText("Register"));
    }
}
