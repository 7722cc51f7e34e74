package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.DeviceCode;

// Settings and the sign-in gate from the start, against the account server stand-in: Ann signs in
// with the seed's password and opens settings.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class SettingsFromStartTest extends FromStart {
    private void openSettings() throws Exception {
        if (accounts == null) {
            serveAccounts();
        }
        startApp();
        signInAsAnn();
        tap("home.settings");
        awaitText("Ann");
    }

    @Test
    public void browserSignInShowsItsCodeAndNamesTheDevice() throws Exception {
        serveAccounts();
        startApp();
        tap("signin.button");
        await("code", () -> owner.findByTag("signin.code") != null);
        assertNull(owner.findByTag("signin.nobrowser"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        DeviceCode code = accounts.state.getDeviceCodes().values().iterator().next();
        assertEquals("torderel-android (robolectric)", code.getDeviceName());
        code.setApprovedBy(ann);
        awaitText("What can I help with?");
        assertEquals("torderel-android (robolectric)", accounts.state.getSessions().get(0).getName());
    }

    @Test
    public void signOutIsConfirmedOrCancelled() throws Exception {
        openSettings();
        tap("account.signout");
        tap("account.signout.cancel");
        assertNull(owner.findByTag("account.signout.confirm"));
        assertNotNull(owner.findByTag("settings.screen"));
        tap("account.signout");
        tap("account.signout.confirm");
        awaitText("Sign in with password");
    }

    // A new sign-in registers for push again, so its push shows.
    @Test
    public void aPushAfterSigningOutAndInAgainIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences push = app.getSharedPreferences("social-push", 0);
        openSettings();
        await("registration", () -> push.contains("registration"));
        String first = push.getString("registration", null);
        tap("account.signout");
        tap("account.signout.confirm");
        signInAsAnn();
        await("new registration", () -> push.contains("registration") && !first.equals(push.getString("registration", null)));
        assertEquals(1, push("message", null).size());
    }

    @Test
    public void searchShowsTheMatchingSectionsOrSaysNoneMatch() throws Exception {
        openSettings();
        type("settings.search", "models");
        await("models alone", () -> owner.findByTag("settings.models.expand") != null && owner.findByTag("account.signout") == null);
        assertNull(owner.findByTag("settings.search.empty"));
        type("settings.search", "zzz");
        awaitText("No matching settings");
    }

    @Test
    public void aNicknameIsKeptByTheServerAndShown() throws Exception {
        openSettings();
        tap("account.nickname");
        type("Ann", "ie");
        tap("Save");
        // The typed field shows the name too, so the server's copy is awaited before the screen's.
        await("kept", () -> "Annie".equals(ann.getDisplayName()));
        awaitText("Annie");
    }

    @Test
    public void theAvatarsPayDialogShowsThePriceThatTheBalanceLoses() throws Exception {
        openSettings();
        controller.get().onBackPressed();
        tap("home.search");
        tap("search.groups");
        tap("account.avatar");
        awaitEnabled("avatar.random");
        tap("avatar.random");
        awaitEnabled("avatar.quote");
        tap("avatar.quote");
        await("price", () -> owner.findByTag("avatar.price") != null && owner.findByText("$0.25") != null);
        tap("avatar.confirm");
        awaitEnabled("avatar.save");
        tap("avatar.save");
        await("paid", () -> ann.getWallet() == 4_750_000L);
        await("saved", () -> ann.getAvatarVersion() != null);
        // Back, through the avatar and search screens, to the home.
        for (int i = 0; i < 4 && owner.findByTag("home.settings") == null; i++) {
            controller.get().onBackPressed();
            settle();
        }
        tap("home.settings");
        awaitText("$4.75");
    }

    @Test
    public void theDevicesListShowsThisPhoneAndRevokesAnother() throws Exception {
        // A tablet signed in before this phone, so it is first in the list.
        serveAccounts();
        accounts.state.passwordLogin(Map.of("client_id", "torderel-android", "device_name", "Pixel Tablet",
                "email", "ann@example.org", "password", "ann-password"));
        openSettings();
        tap("account.v2.devices");
        tap("account.devices");
        awaitText("This device");
        awaitText("Pixel Tablet");
        tap("Revoke");
        await("the confirm", () -> Collections.frequency(owner.allText(), "Revoke") == 2);
        tap("Revoke");
        await("revoked", () -> owner.findByText("Pixel Tablet") == null);
        assertEquals(1, accounts.state.getSessions().size());
        assertEquals("torderel-android (robolectric)", accounts.state.getSessions().get(0).getName());
    }

    @Test
    public void theWebSearchSettingsAreSavedAndShownAgain() throws Exception {
        openSettings();
        tap("settings.bot.search.expand");
        type("settings.bot.search.input", "https://search.example.net");
        tap("settings.bot.search.save");
        controller.get().onBackPressed();
        settle();
        tap("home.settings");
        tap("settings.bot.search.expand");
        awaitText("https://search.example.net");
    }
}
