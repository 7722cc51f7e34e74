package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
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
import app.core.SemanticsConfiguration;
import app.core.TokenInfo;
import app.core.ViewConfig;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Security;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.Account;
import server.AccountServer;

// What the from-start tests share: a server of fixed replies or the account server stand-in on this
// machine (on the port of the torderel.server setting, which the build sets), the app from its
// start, signed in or not, Ann's sign-in on its gate, and the waits and taps that drive its screen
// through the Compose owner.
public abstract class FromStart {
    // Each request the server had, as its method and path.
    protected final List<String> requests = new CopyOnWriteArrayList<>();
    protected HttpServer server;
    protected AccountServer accounts;
    // The seed's first account, Ann's.
    protected Account ann;
    protected ActivityController<MainActivity> controller;
    protected ViewConfig owner;

    // A request's reply: its body, or null for none found (404).
    protected interface Replies {
        String reply(String method, String path, String body) throws Exception;
    }

    protected void serve(Replies replies) throws IOException {
        server = HttpServer.create(new InetSocketAddress(AccountKey.DEFAULT.baseUri.getPort()), 0);
        server.createContext("/", exchange -> {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            requests.add(method + " " + path);
            String body;
            try {
                body = replies.reply(method, path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IOException(e);
            }
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Connection", "close");
            if (body != null && body.startsWith("data: ")) {
                exchange.getResponseHeaders().add("Content-Type", "text/event-stream");
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    // The account server stand-in, from its seed.
    protected void serveAccounts() throws IOException {
        accounts = AccountServer.start(AccountKey.DEFAULT.baseUri.getPort());
        ann = accounts.state.getAccounts().get(0);
    }

    // A change to the account server stand-in's seed.
    protected interface SeedEdit {
        void edit(JSONObject seed) throws Exception;
    }

    // The account server stand-in, from a copy of its seed that edit changes.
    protected void serveAccounts(SeedEdit edit) throws Exception {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        edit.edit(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("torderel.seed", file.toString());
        try {
            serveAccounts();
        } finally {
            System.clearProperty("torderel.seed");
        }
    }

    // The app as the manifest starts it (MainActivity), with no account stored.
    protected void startApp() {
        MemoryKeyStore.install();
        launch();
    }

    // The app from its start with Ann's account stored, as a past sign-in left it.
    protected void startSignedIn() {
        MemoryKeyStore.install();
        new EncryptedCredentialStore(RuntimeEnvironment.getApplication()).saveAccount(new AccountCredential(AccountKey.DEFAULT,
                new AccountInfo2("u1", "Ann", "ann@example.org"), new TokenInfo("ad_at_0", Long.MAX_VALUE), new RefreshToken("ad_rt_0"), "dev1", false));
        launch();
    }

    // Ann signs in on the gate with the seed's password.
    protected void signInAsAnn() throws InterruptedException {
        type("signin.email", "ann@example.org");
        type("signin.password", "ann-password");
        tap("Sign in with password");
    }

    // A push message of the kind (with the call id, for a call) reaches SocialPushService, which the
    // user lets notify; the notifications shown then.
    protected List<Notification> push(String kind, String callId) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("kind", kind).putExtra("callId", callId);
        Robolectric.buildService(SocialPushService.class, message).create().startCommand(0, 1);
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        owner = ((ComposeView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).owner;
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop(0);
        }
        if (accounts != null) {
            accounts.stop();
        }
        Security.removeProvider("AndroidKeyStore");
    }

    protected void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        owner.layoutNow();
    }

    // Waits (at most thirty seconds) until the condition holds.
    protected void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            settle();
        }
        assertTrue(what + " in " + owner.allText(), condition.getAsBoolean());
    }

    protected void awaitText(String text) throws InterruptedException {
        await(text, () -> owner.findByText(text) != null);
    }

    // Waits until the node with the tag shows and takes taps (a control is disabled while its screen
    // loads or works, and a tap on it then is lost).
    protected void awaitEnabled(String tag) throws InterruptedException {
        await(tag + " enabled", () -> owner.findByTag(tag) != null && !owner.findByTag(tag).getSemantics().contains(SemanticsConfiguration.DISABLED));
    }

    // Waits for the server to have had the request as often as given.
    protected void awaitRequest(String request, int times) throws InterruptedException {
        await(request + " " + times + " times", () -> requests.stream().filter(request::equals).count() >= times);
        assertEquals(requests.toString(), times, requests.stream().filter(request::equals).count());
    }

    // Taps the node whose tag or text is x once it shows.
    protected void tap(String x) throws InterruptedException {
        await(x, () -> owner.findByTag(x) != null || owner.findByText(x) != null);
        owner.tap(owner.findByTag(x) != null ? owner.findByTag(x) : owner.findByText(x));
        settle();
    }

    // Taps the field with the tag and, once it has the focus, types the text into it.
    protected void type(String tag, String text) throws InterruptedException {
        tap(tag);
        await("focus", () -> owner.focusedText != null);
        owner.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        settle();
    }
}
