package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Notification;
import java.io.IOException;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The jobs as a signed-in user reaches them from the start's home (a stored account, a server on
// this machine): settings and its balance refresh, the account's models and relay in settings, the
// inbox, the advanced section's gateway, a desktop with its new task and conversation and the
// approval that a conversation answers, search's way to the groups and the people there, the
// drawer's teams hub on a wide screen and from the home's menu on a narrow one (the drawer closing
// on the pick), and a push message once the start has registered for push.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class JobsFromStartTest extends FromStart {
    // The decisions the desktop's list carries; a test sets them before a refresh.
    private volatile String decisions = "[]";

    private String reply(String path) {
        switch (path) {
            case "/api/client/me":
                return "{\"user\":{\"id\":\"u1\",\"display_name\":\"Ann\",\"email\":\"ann@example.org\"},\"device_id\":\"dev1\","
                        + "\"wallet\":{\"available_microusd\":5000000,\"currency\":\"USD\"}}";
            case "/api/client/desktops/devices":
                return "{\"devices\":[{\"id\":\"d1\",\"name\":\"Studio\",\"online\":true,\"enabled\":true,"
                        + "\"workspaces\":[{\"id\":\"w1\",\"name\":\"Docs\"}],"
                        + "\"tasks\":[{\"id\":\"t1\",\"workspaceId\":\"w1\",\"title\":\"Fix the build\",\"status\":\"running\",\"updatedAt\":1,\"turnId\":\"turn-1\"}],"
                        + "\"decisions\":" + decisions + "}]}";
            case "/api/social/me":
                return "{\"accountId\":\"u1\",\"publicId\":\"annie\",\"displayName\":\"Ann\",\"customized\":false,\"emailVerified\":true,"
                        + "\"phoneVerified\":false,\"emailDiscoverable\":false,\"phoneDiscoverable\":false,"
                        + "\"capabilities\":{\"contactSearch\":false,\"emailVerification\":false,\"phoneVerification\":false}}";
            case "/api/client/avatar":
                // The account has no avatar.
                return "{\"user_id\":\"u1\",\"avatar_version\":null,\"avatar_png_base64\":null}";
            case "/v2/models":
                return "{\"models\":[{\"id\":\"m-deep\",\"name\":\"Deep Thinker\"}]}";
            case "/v2/enterprise/mode":
                return "{\"mode\":\"zero_retention\",\"description\":\"Kept for no one.\",\"e2ee\":true}";
            case "/api/social/friends":
                return "{\"items\":[{\"publicId\":\"bobby\",\"displayName\":\"Bob\",\"remark\":\"\",\"createdAt\":1}]}";
            default:
                return path.startsWith("/api/social/") ? "{\"items\":[],\"devices\":[]}" : null;
        }
    }

    // The desktop takes an answered decision off its list and answers with the command as it was sent.
    private String command(String sent) {
        decisions = "[]";
        String id = sent.replaceAll(".*\"requestId\":\"([^\"]*)\".*", "$1");
        return sent.substring(0, sent.length() - 1) + ",\"id\":\"" + id + "\",\"deviceId\":\"d1\",\"state\":\"applied\",\"createdAt\":1,\"expiresAt\":2}";
    }

    @Before
    public void serve() throws IOException, InterruptedException {
        serve((method, path, sent) -> path.endsWith("/commands") ? command(sent) : reply(path));
        startSignedIn();
        awaitText("What can I help with?");
    }

    @Test
    public void settingsRefreshTheBalance() throws InterruptedException {
        awaitRequest("GET /api/client/me", 1);
        tap("home.settings");
        awaitText("$5.00");
        tap("settings.account.refresh");
        awaitRequest("GET /api/client/me", 2);
    }

    @Test
    // Tall enough that the settings' devices section is in view.
    @Config(qualifiers = "w360dp-h4000dp")
    public void settingsShowTheAccountsModelsAndRelay() throws InterruptedException {
        awaitRequest("GET /v2/enterprise/mode", 1);
        tap("home.settings");
        tap("settings.models.expand");
        awaitText("Deep Thinker");
        tap("account.v2.devices");
        awaitText("Kept for no one.");
    }

    @Test
    public void inboxAsksForItsMessages() throws InterruptedException {
        tap("home.settings");
        tap("account.im.inbox");
        awaitRequest("GET /api/im/inbox", 1);
        awaitText("Connect a messenger to read and answer your messages here.");
    }

    @Test
    public void desktopRefreshesAndOpensANewTaskAndAConversation() throws InterruptedException {
        awaitText("Studio");
        tap("assistant.desktop.open");
        awaitText("Docs");
        // A read that the home or the desktop's opening started may still be under way: count once
        // none has come for half a second.
        long lists;
        do {
            lists = requests.stream().filter("GET /api/client/desktops/devices"::equals).count();
            Thread.sleep(500);
            settle();
        } while (requests.stream().filter("GET /api/client/desktops/devices"::equals).count() != lists);
        tap("desktop.refresh");
        awaitRequest("GET /api/client/desktops/devices", (int) lists + 1);
        tap("desktop.newtask");
        awaitText("Studio · Docs");
        controller.get().onBackPressed();
        settle();
        tap("desktop.conversation");
        awaitText("Ask a follow-up");
    }

    @Test
    public void conversationAnswersTheDesktopsApproval() throws InterruptedException {
        tap("assistant.desktop.open");
        awaitText("Docs");
        decisions = "[{\"id\":\"dec-1\",\"threadId\":\"t1\",\"turnId\":\"turn-1\",\"digest\":\"" + "ab".repeat(32)
                + "\",\"kind\":\"approval\",\"title\":\"Delete the old branch\",\"detail\":\"git branch -D old\",\"canAccept\":true}]";
        tap("desktop.refresh");
        tap("desktop.conversation");
        awaitText("Delete the old branch");
        tap("decision.accept");
        awaitRequest("POST /api/client/desktops/devices/d1/commands", 1);
        // The server's answer is matched with the command: the decision leaves the conversation.
        await("the decision gone", () -> owner.findByText("Delete the old branch") == null);
    }

    @Test
    public void searchLeadsToTheGroupsWithTheAccountsFriends() throws InterruptedException {
        tap("home.search");
        tap("search.groups");
        awaitText("annie");
        owner.tap(owner.findByText("People"));
        awaitText("Bob");
    }

    @Test
    // Tall enough that the settings' advanced section is in view.
    @Config(qualifiers = "w360dp-h4000dp")
    public void settingsAdvancedSectionOpensTheGateway() throws InterruptedException {
        tap("home.settings");
        tap("settings.advanced.expand");
        awaitText("Sessions");
        tap("gateway.session.new");
        awaitText("No gateway set up");
    }

    @Test
    @Config(qualifiers = "w700dp-h1600dp")
    public void drawerOpensTheTeamsHub() throws InterruptedException {
        tap("collab.knowledge.glance");
        awaitText("Teams");
        assertNotNull(owner.findByTag("collab.screen"));
    }

    @Test
    public void narrowHomesMenuOpensTheDrawer() throws InterruptedException {
        tap("drawer.open");
        tap("collab.knowledge.glance");
        awaitText("Teams");
        assertNull(owner.findByTag("collab.knowledge.glance"));
    }

    @Test
    public void pushMessageAfterTheStartsRegistrationIsShown() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        awaitRequest("PUT /api/social/push/device", 1);
        for (int i = 0; i < 200 && !app.getSharedPreferences("social-push", 0).contains("registration"); i++) {
            Thread.sleep(50);
        }
        List<Notification> shown = push("message", null);
        assertEquals(1, shown.size());
        assertEquals(app.getString(R.string.social_messages), shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
