package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import app.core.AccountCredential;
import app.core.AccountInfo2;
import app.core.AccountKey;
import app.core.ComposeView;
import app.core.EncryptedCredentialStore;
import app.core.MemoryKeyStore;
import app.core.RefreshToken;
import app.core.TokenInfo;
import app.core.ViewConfig;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// Search, the inbox's connect dialog and adding a person, from the signed-in start against a
// server on this machine: a desktop task found by its words opens its conversation and a word
// that matches nothing shows the empty text; a chat app's card binds it; a person found by public
// id is sent a friend request, and an id that no one has is not found.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchFromStartTest {
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ActivityController<MainActivity> controller;
    private ViewConfig owner;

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
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty("torderel.server", "http://127.0.0.1:" + socket.getLocalPort());
        }
        server = HttpServer.create(new InetSocketAddress(AccountKey.DEFAULT.baseUri.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            String body = reply(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Connection", "close");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        MemoryKeyStore.install();
        new EncryptedCredentialStore(RuntimeEnvironment.getApplication()).saveAccount(new AccountCredential(AccountKey.DEFAULT,
                new AccountInfo2("u1", "Ann", "ann@example.org"), new TokenInfo("ad_at_0", Long.MAX_VALUE), new RefreshToken("ad_rt_0"), "dev1", false));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        owner = ((ComposeView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).owner;
        awaitText("What can I help with?");
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        server.stop(0);
        Security.removeProvider("AndroidKeyStore");
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        owner.layoutNow();
    }

    // Waits (at most thirty seconds) for the text to show.
    private void awaitText(String text) throws InterruptedException {
        for (int i = 0; i < 600 && owner.findByText(text) == null; i++) {
            Thread.sleep(50);
            settle();
        }
        assertNotNull(owner.allText().toString(), owner.findByText(text));
    }

    // Waits (at most thirty seconds) for a node with the tag to show, and taps it.
    private void tap(String tag) throws InterruptedException {
        for (int i = 0; i < 600 && owner.findByTag(tag) == null; i++) {
            Thread.sleep(50);
            settle();
        }
        assertNotNull(tag + " in " + owner.allText(), owner.findByTag(tag));
        owner.tap(owner.findByTag(tag));
        settle();
    }

    private void type(String tag, String text) throws InterruptedException {
        tap(tag);
        owner.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        settle();
    }

    private void awaitRequest(String request) throws InterruptedException {
        for (int i = 0; i < 600 && !requests.contains(request); i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(requests.toString(), true, requests.contains(request));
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
    public void inboxConnectDialogBindsAChatApp() throws InterruptedException {
        tap("home.settings");
        tap("account.im.inbox");
        tap("im.connect");
        tap("im.channel.telegram");
        awaitRequest("POST /api/im/bind");
        awaitText("/bind code42xy");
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
}
