package com.torderel.app;

import static org.junit.Assert.assertNull;

import app.core.SemanticsConfiguration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The people panel from the start (home, search, groups): a load that fails shows its error and
// leaves the panel usable, so Refresh loads it again; the privacy switch is kept at the account
// server stand-in and shows on after signing out and in again.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PeopleFromStartTest extends FromStart {
    private void openPeople() throws InterruptedException {
        tap("home.search");
        tap("search.groups");
    }

    @Test
    public void aFailedLoadShowsItsErrorAndRefreshLoadsAgain() throws Exception {
        AtomicInteger loads = new AtomicInteger();
        serve((method, path, sent) -> {
            switch (path) {
                case "/api/social/me":
                    return "{\"accountId\":\"u1\",\"publicId\":\"annie\",\"displayName\":\"Ann\",\"customized\":false,\"emailVerified\":true,"
                            + "\"phoneVerified\":false,\"emailDiscoverable\":false,\"phoneDiscoverable\":false,"
                            + "\"capabilities\":{\"contactSearch\":false,\"emailVerification\":false,\"phoneVerification\":false}}";
                case "/api/social/requests":
                    // The first load finds no requests list.
                    return loads.incrementAndGet() == 1 ? null : "{\"items\":[]}";
                default:
                    return path.startsWith("/api/social/") ? "{\"items\":[],\"devices\":[]}" : null;
            }
        });
        startSignedIn();
        openPeople();
        awaitText("Not found.");
        tap("Refresh");
        await("loaded again", () -> loads.get() == 2 && owner.findByText("Not found.") == null);
    }

    private void signInAndOpenPrivacy() throws InterruptedException {
        signInAsAnn();
        openPeople();
        tap("Privacy");
    }

    @Test
    public void findByEmailIsKeptAtTheServerAndShownAfterANewSignIn() throws Exception {
        serveAccounts();
        startApp();
        signInAndOpenPrivacy();
        tap("people.privacy.email");
        await("kept", ann::getEmailDiscoverable);
        assertNull(owner.findByText("Could not load."));
        for (int i = 0; i < 3; i++) {
            controller.get().onBackPressed();
            settle();
        }
        tap("home.settings");
        tap("account.signout");
        tap("account.signout.confirm");
        signInAndOpenPrivacy();
        await("still on", () -> Boolean.TRUE.equals(owner.findByTag("people.privacy.email").getSemantics().get(SemanticsConfiguration.TOGGLEABLE)));
    }
}
