package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import app.core.AppComponent;
import app.core.AuthState;
import app.core.DevSession;
import app.core.SyncManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.Account;
import server.SocialCall;

// From the start against the account server stand-in: texts shared from another app wait in the
// assistant's banner over the composer and go into the chat from it (the seed's wallet shows no
// low-balance banner); a tapped message notification opens the inbox, and a tapped call
// notification asks whether to answer the call; a wallet under one dollar shows the home's
// low-balance banner, whose Top up opens the wallet. A desktop run that failed for the balance says
// so in its conversation (a fixed-reply server).
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SharesNotificationsBalanceFromStartTest extends FromStart {
    private final Application app = RuntimeEnvironment.getApplication();

    // Ann signs in with the seed's password.
    private SyncManager signIn() throws Exception {
        if (accounts == null) {
            serveAccounts();
        }
        startApp();
        signInAsAnn();
        awaitText("What can I help with?");
        return ((AppComponent) ((TorderelApplication) app).component.getValue()).syncManager;
    }

    // A push of the kind arrives, and its notification is tapped: MainActivity gets its intent.
    private void openNotification(String kind, String callId) throws Exception {
        await("push registration", () -> app.getSharedPreferences("social-push", 0).contains("registration"));
        List<Notification> shown = push(kind, callId);
        controller.newIntent(shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent());
        settle();
    }

    @Test
    public void sharedTextsWaitInTheBannerAndGoIntoTheChat() throws Exception {
        SyncManager sync = signIn();
        DevSession shell = sync.devSession;
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Buy milk"));
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Call Bob"));
        awaitText("2 shared items waiting");
        tap("assistant.share.consume");
        awaitText("1 shared items waiting");
        awaitText("Call Bob");
        awaitText("Buy milk");
        assertEquals(1, shell.store.loadShares(shell.pendingShare).size());
        // The seed's own wallet holds five dollars: no low-balance banner.
        await("balance", () -> ((AuthState) sync.authSession.stateFlow.getValue()).balance != null);
        assertNull(owner.findByTag("ai.balance.low"));
    }

    @Test
    public void aMessageNotificationOpensTheInbox() throws Exception {
        signIn();
        openNotification("message", null);
        awaitText("No messages");
    }

    @Test
    public void aCallNotificationAsksToAnswerTheCall() throws Exception {
        signIn();
        List<Account> people = accounts.state.getAccounts();
        SocialCall call = new SocialCall("bob-calls-ann-00000001", people.get(1), people.get(0));
        accounts.state.getCalls().add(call);
        openNotification("call", "bob-calls-ann-00000001");
        tap("Answer");
        await("answered", () -> call.getStatus().equals("accepted") && owner.findByText("Video call") == null);
    }

    @Test
    public void aLowWalletShowsTheBannerWhoseTopUpOpensTheWallet() throws Exception {
        serveAccounts(seed -> seed.getJSONArray("accounts").getJSONObject(0).put("walletMicrousd", 420000));
        signIn();
        awaitText("Your balance is low: $0.42");
        tap("ai.balance.low.topup");
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertTrue(sent.getDataString(), sent.getDataString().endsWith("/wallet"));
    }

    @Test
    public void aRunThatFailedForTheBalanceSaysSoInItsConversation() throws Exception {
        serve((method, path, body) -> {
            switch (path) {
                case "/api/client/me":
                    return "{\"user\":{\"id\":\"u1\",\"display_name\":\"Ann\",\"email\":\"ann@example.org\"},\"device_id\":\"dev1\"}";
                case "/api/client/desktops/devices":
                    return "{\"devices\":[{\"id\":\"d1\",\"name\":\"Studio\",\"online\":true,\"enabled\":true,\"workspaces\":[{\"id\":\"w1\",\"name\":\"Docs\"}],"
                            + "\"tasks\":[{\"id\":\"t1\",\"workspaceId\":\"w1\",\"title\":\"Fix the build\",\"status\":\"failed\","
                            + "\"reason\":\"INSUFFICIENT_BALANCE\",\"updatedAt\":1,\"turnId\":\"turn-1\",\"messages\":[]}]}]}";
                default:
                    return null;
            }
        });
        startSignedIn();
        tap("home.task.t1");
        awaitText("Your balance is too low to continue.");
        tap("conversation.topup");
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }
}
