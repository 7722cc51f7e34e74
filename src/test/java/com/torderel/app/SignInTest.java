package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import app.core.AccountCredential;
import app.core.AccountInfo2;
import app.core.AccountKey;
import app.core.AppComponent;
import app.core.AuthSession;
import app.core.AuthStatus;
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

// Signing in by password through the start's sign-in gate: the stored session is restored (none),
// the form's email and password go to the account server (a server on this machine, which the
// torderel.server setting points at), the session becomes signed in and the home shows; a bad
// email is refused before any request; a stored account opens the home at the start; the browser
// sign-in shows its code and opens the page to approve it; a server that refuses password sign-in
// brings up the gate's reset, whose Cancel keeps the gate and whose confirm starts it again.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SignInTest {
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    // The server refuses password sign-in: the client's login refuses the client, the web login is not there.
    private volatile boolean passwordOff;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewConfig owner;

    @Before
    public void serve() throws IOException {
        System.setProperty("torderel.server", "http://127.0.0.1:" + freePort());
        server = HttpServer.create(new InetSocketAddress(AccountKey.DEFAULT.baseUri.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean refused = passwordOff && path.equals("/api/client/login");
            String body = refused ? "invalid_client" : path.equals("/api/client/login")
                    ? "{\"access_token\":\"ad_at_1\",\"refresh_token\":\"ad_rt_1\",\"token_type\":\"Bearer\",\"expires_in\":3600,\"device_id\":\"dev1\"}"
                    : path.equals("/oauth/device/code")
                    ? "{\"device_code\":\"dc-1\",\"user_code\":\"ABCD-1234\",\"expires_in\":600,\"interval\":5,"
                            + "\"verification_uri_complete\":\"" + AccountKey.DEFAULT.baseUri + "/device?user_code=ABCD-1234\"}"
                    : path.equals("/api/client/me")
                    ? "{\"user\":{\"id\":\"u1\",\"display_name\":\"Ann\",\"email\":\"ann@example.org\"},\"device_id\":\"dev1\","
                            + "\"wallet\":{\"available_microusd\":5000000,\"currency\":\"USD\"}}"
                    : null;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(refused ? 400 : body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        MemoryKeyStore.install();
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        owner = ((ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).owner;
        settle();
    }

    @After
    public void stop() {
        // The view leaves the window, which disposes its composition: none is left to recompose
        // in the next test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop(0);
        Security.removeProvider("AndroidKeyStore");
    }

    private static int freePort() throws IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        owner.layoutNow();
    }

    private AuthSession session() {
        return ((AppComponent) ((TorderelApplication) activity.getApplication()).component.getValue()).syncManager.authSession;
    }

    // Waits (at most ten seconds) for the session's work on the IO dispatcher to reach the status.
    private void awaitStatus(AuthStatus status) throws InterruptedException {
        for (int i = 0; i < 200 && session().current.getValue().status != status; i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(status, session().current.getValue().status);
    }

    private void type(String tag, String text) {
        assertNotNull(tag, owner.findByTag(tag));
        owner.tap(owner.findByTag(tag));
        settle();
        owner.focusedText.commitText(text);
        settle();
    }

    // Starts the app and, once the stored session is found missing, submits the password form.
    private void signInWithPassword(String email) throws InterruptedException {
        launch();
        awaitStatus(AuthStatus.SIGNED_OUT);
        type("signin.email", email);
        type("signin.password", "secret pass");
        owner.tap(owner.findByText("Sign in with password"));
    }

    // Waits (at most ten seconds) for the text to show.
    private void awaitText(String text) throws InterruptedException {
        for (int i = 0; i < 200 && owner.findByText(text) == null; i++) {
            Thread.sleep(50);
            settle();
        }
        assertNotNull(owner.allText().toString(), owner.findByText(text));
    }

    // The gate gives way to the app's home once the account's session has opened.
    private void awaitHome() throws InterruptedException {
        awaitText("What can I help with?");
        assertNull(owner.findByTag("signin.password"));
    }

    @Test
    public void passwordSignInSignsTheAccountIn() throws InterruptedException {
        signInWithPassword("ann@example.org");
        awaitStatus(AuthStatus.SIGNED_IN);

        assertTrue(requests.toString(), requests.get(0).startsWith("/api/client/login "));
        assertTrue(requests.get(0), requests.get(0).contains("email=ann%40example.org"));
        assertEquals("u1", session().current.getValue().account.id);
        awaitHome();
    }

    @Test
    public void anEmailWithAControlCharacterIsRefused() throws InterruptedException {
        signInWithPassword("ann\u0007@example.org");
        awaitText("Enter a valid email address.");
        assertTrue(requests.toString(), requests.isEmpty());
    }

    @Test
    public void theStoredAccountOpensAtTheStart() throws InterruptedException {
        new EncryptedCredentialStore(RuntimeEnvironment.getApplication()).saveAccount(new AccountCredential(AccountKey.DEFAULT,
                new AccountInfo2("u1", "Ann", "ann@example.org"), new TokenInfo("ad_at_0", Long.MAX_VALUE), new RefreshToken("ad_rt_0"), "dev1", false));
        launch();
        awaitHome();
        assertEquals(AuthStatus.SIGNED_IN, session().current.getValue().status);
        assertTrue(requests.toString(), requests.stream().noneMatch(r -> r.startsWith("/api/client/login")));
    }

    @Test
    public void browserSignInShowsTheCodeAndOpensItsPage() throws InterruptedException {
        launch();
        awaitStatus(AuthStatus.SIGNED_OUT);
        owner.tap(owner.findByTag("signin.button"));
        awaitText("ABCD-1234");
        assertEquals(AuthStatus.SIGNING_IN, session().current.getValue().status);
        Intent page = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(page.getDataString(), page.getDataString().endsWith("/device?user_code=ABCD-1234"));
    }

    @Test
    public void aRefusedPasswordSignInOffersTheGatesReset() throws InterruptedException {
        passwordOff = true;
        signInWithPassword("ann@example.org");
        awaitText("Password sign-in is not available for this account.");
        owner.tap(owner.findByTag("signin.reset"));
        settle();
        owner.tap(owner.findByTag("signin.reset.cancel"));
        settle();
        assertNull(owner.findByTag("signin.reset.confirm"));
        assertNotNull(owner.findByText("Password sign-in is not available for this account."));
        owner.tap(owner.findByTag("signin.reset"));
        settle();
        owner.tap(owner.findByTag("signin.reset.confirm"));
        awaitText("Sign in with password");
        assertNull(owner.findByTag("signin.reset"));
        assertNull(session().current.getValue().error);
    }
}
