package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import app.core.AppComponent;
import app.core.ComposeView;
import app.core.SyncManager;
import app.core.ViewConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The sign-in gate's ways out, through MainActivity: the register and forgot-password links open
// the account server's pages, and the language picker keeps the pick (the device's language again
// for "System default").
// A tall screen, so that the whole gate is placed in view and taps reach every part of it.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SignInGateTest {
    private MainActivity activity;
    private ViewConfig owner;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        owner = ((ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).owner;
        settle();
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        owner.layoutNow();
    }

    private SyncManager app() {
        return ((AppComponent) ((TorderelApplication) activity.getApplication()).component.getValue()).syncManager;
    }

    private void tap(String tag) {
        assertNotNull(tag, owner.findByTag(tag));
        owner.tap(owner.findByTag(tag));
        settle();
    }

    @Test
    public void registerAndForgotPasswordOpenTheAccountPages() {
        tap("signin.register");
        Intent register = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, register.getAction());
        assertTrue(register.getDataString(), register.getDataString().endsWith("/register"));
        tap("signin.forgot");
        Intent forgot = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(forgot.getDataString(), forgot.getDataString().endsWith("/forgot-password"));
    }

    @Test
    public void choosingALanguageKeepsThePick() {
        tap("signin.language");
        tap("language.option.ru");
        assertEquals("ru", app().preferences.language.getValue());
        tap("signin.language");
        tap("language.option.system");
        assertEquals("the device's language", "en", app().preferences.language.getValue());
    }
}
