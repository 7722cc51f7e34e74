package com.torderel.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Search, the inbox's connect dialog and adding a person, from the signed-in start against a
// server on this machine: a desktop task found by its words opens its conversation and a word
// that matches nothing shows the empty text; a chat app's card binds it, and verify reads the chat
// apps again; a person found by public id is sent a friend request, and an id that no one has is
// not found; the dialog stays on a tap on its title and closes on back.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchFromStartTest extends FromStart {
    private static String reply(String path, String body) {
        switch (path) {
            case "/api/client/me":
                return "{\"user\":{\"id\":\"u1\",\"display_name\":\"Ann\",\"email\":\"ann@example.org\"},\"device_id\":\"dev1\"}";
            case "/api/client/desktops/devices":
                return "{\"devices\":[{\"id\":\"d1\",\"name\":\"Studio\",\"online\":true,\"enabled\":true,\"workspaces\":[{\"id\":\"w1\",\"name\":\"Docs\"}],"
                        + "\"tasks\":[{\"id\":\"t1\",\"workspaceId\":\"w1\",\"title\":\"Fix the build\",\"status\":\"running\",\"updatedAt\":1,\"turnId\":\"turn-1\"}],"
                        + "\"decisions\":[]}]}";
            case "/api/social/me":
                return "{\"accountId\":\"u1\",\"publicId\":\"annie\",\"displayName\":\"Ann\",\"customized\":false,\"emailVerified\":true,"
                        + "\"phoneVerified\":false,\"emailDiscoverable\":false,\"phoneDiscoverable\":false,"
                        + "\"capabilities\":{\"contactSearch\":false,\"emailVerification\":false,\"phoneVerification\":false}}";
            case "/api/social/search":
                return body.contains("\"bobby\"")
                        ? "{\"result\":{\"publicId\":\"bobby\",\"displayName\":\"Bob\",\"isFriend\":false,\"canRequest\":true}}"
                        : "{\"result\":null}";
            case "/api/im/channels":
                return "{\"channels\":[{\"id\":\"telegram\",\"name\":\"Telegram\",\"connected\":false}]}";
            case "/api/im/bind":
                return "{\"platform\":\"telegram\",\"command\":\"/bind code42xy\",\"code\":\"code42xy\",\"ttl_seconds\":600}";
            case "/api/im/inbox":
                return "{\"messages\":[]}";
            default:
                return path.startsWith("/api/social/") ? "{\"items\":[],\"devices\":[]}" : null;
        }
    }

    @Before
    public void serve() throws IOException, InterruptedException {
        serve((method, path, sent) -> reply(path, sent));
        startSignedIn();
        awaitText("What can I help with?");
    }

    private void awaitRequest(String request) throws InterruptedException {
        await(request, () -> requests.contains(request));
    }

    @Test
    public void searchFindsADesktopTaskAndOpensItsConversation() throws InterruptedException {
        tap("home.search");
        type("search.query", "build");
        awaitText("Fix the build");
        owner.tap(owner.findByText("Fix the build"));
        settle();
        awaitText("Ask a follow-up");
    }

    @Test
    public void searchForAWordThatMatchesNothingShowsTheEmptyText() throws InterruptedException {
        tap("home.search");
        awaitText("Fix the build");
        type("search.query", "zebra");
        awaitText("No results");
        assertNull(owner.findByText("Fix the build"));
    }

    @Test
    public void inboxConnectDialogBindsAChatAppWhichVerifyReadsAgain() throws InterruptedException {
        tap("home.settings");
        tap("account.im.inbox");
        tap("im.connect");
        tap("im.channel.telegram");
        awaitRequest("POST /api/im/bind");
        awaitText("/bind code42xy");
        tap("im.verify");
        awaitRequest("GET /api/im/channels", 2);
    }

    private void openAddPerson() throws InterruptedException {
        tap("search.groups");
        awaitText("annie");
        owner.tap(owner.findByText("People"));
        settle();
        tap("people.add");
    }

    @Test
    public void personFoundByPublicIdIsSentAFriendRequest() throws InterruptedException {
        tap("home.search");
        openAddPerson();
        type("people.add.query", "bobby");
        tap("people.add.search");
        awaitText("Bob");
        tap("people.add.request");
        awaitRequest("POST /api/social/requests");
    }

    @Test
    public void unknownPublicIdIsNotFound() throws InterruptedException {
        tap("home.search");
        openAddPerson();
        type("people.add.query", "nobody");
        tap("people.add.search");
        awaitText("Not found.");
    }

    @Test
    public void addPersonDialogStaysOnATapOnItsTitleAndClosesOnBack() throws InterruptedException {
        tap("home.search");
        openAddPerson();
        tap("Add a person");
        settle();
        assertNotNull(owner.findByTag("people.add.query"));
        controller.get().onBackPressed();
        settle();
        assertNull(owner.findByTag("people.add.query"));
        assertNotNull(owner.findByTag("people.add"));
    }
}
