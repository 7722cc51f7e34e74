package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.inputmethod.EditorInfo;
import app.core.AccountKey;
import app.core.ApiClient2;
import app.core.DefaultValueProvider;
import app.core.ErrorException;
import app.core.HttpRequest;
import app.core.HttpRequestClient;
import app.core.HttpRequestClientCallsKt;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.GatewayServer;

// The gateway route from the start, against the account server and gateway stand-ins: Ann signs in,
// opens the route from settings' advanced section, types the gateway's address and connects; then
// she opens its sessions, starts one, joins one by its id, sends messages and removes the gateway.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GatewayFromStartTest extends FromStart {
    private GatewayServer gateway;

    @Before
    public void connect() throws Exception {
        serveAccounts();
        gateway = GatewayServer.start(0, AccountKey.DEFAULT.baseUri);
        startApp();
        signInAsAnn();
        tap("home.settings");
        tap("settings.advanced.expand");
        tap("gateway.session.new");
        awaitText("No gateway set up");
        type("gateway.address", gateway.getAddress());
        tap("gateway.connect");
    }

    @After
    @Override
    public void stop() {
        super.stop();
        gateway.stop();
    }

    // A call to a stand-in as another client makes it: its reply's field, or "" for none.
    private static String call(String url, String bearer, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (bearer != null) {
            connection.setRequestProperty("Authorization", "Bearer " + bearer);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void aNewSessionIsStartedAndSelected() throws Exception {
        tap("gateway.open");
        tap("sessions.create");
        await("the new session", () -> owner.findByTag("sessions.session.id") != null && owner.findByText("s-1") != null);
    }

    @Test
    public void aSessionIsJoinedByItsIdAndAnEmptyIdIsRefused() throws Exception {
        String base = AccountKey.DEFAULT.baseUri.toString();
        String bob = new JSONObject(call(base + "/api/client/login", null, "email=bob%40example.org&password=bob-password")).getString("access_token");
        String session = new JSONObject(call("http://" + gateway.getAddress() + "/v1/sessions", bob, "{}")).getString("session_id");
        call("http://" + gateway.getAddress() + "/v1/sessions/" + session + "/messages", bob, "{\"text\":\"Hello from Bob\"}");
        tap("gateway.open");
        tap("sessions.join.button");
        assertNull(owner.findByTag("sessions.session.id"));
        type("sessions.join.field", session);
        tap("sessions.join.button");
        awaitText("Bob: Hello from Bob");
    }

    @Test
    public void twoMessagesSentShowInTheSession() throws Exception {
        tap("gateway.open");
        tap("sessions.create");
        awaitText("s-1");
        type("chat.input", "First words");
        tap("chat.send");
        awaitText("You: First words");
        // The stream can show the first message before its send has ended and cleared the field.
        await("field cleared", () -> !owner.allText().contains("First words"));
        type("chat.input", "Second words");
        awaitEnabled("chat.send");
        tap("chat.send");
        awaitText("You: Second words");
    }

    @Test
    public void connectingShowsTheGatewaysPresenceAndRemovingItSaysNoneIsSetUp() throws Exception {
        awaitText("Online");
        awaitText("Connected to " + gateway.getAddress());
        tap("gateway.remove");
        awaitText("No gateway set up");
        assertNull(owner.findByText("Online"));
    }

    // A gateway that drops the connection halfway through its answer leaves the route offline, not
    // connecting for ever.
    @Test
    public void aGatewayThatCutsItsAnswerShort() throws Exception {
        awaitText("Online");
        tap("gateway.remove");
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = cut.accept()) {
                    socket.getInputStream().read(new byte[4096]);
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"sess".getBytes(StandardCharsets.UTF_8));
                } catch (Exception ignored) {
                }
            }).start();
            // The field still holds the old address: the new one replaces it.
            type("gateway.address", "");
            owner.onCreateInputConnection(new EditorInfo()).deleteSurroundingText(64, 0);
            type("gateway.address", "127.0.0.1:" + cut.getLocalPort());
            tap("gateway.connect");
            awaitText("Offline");
        }
    }

    // A request whose own check refuses it is not sent by the gateway's client.
    @Test
    public void aRequestItsCheckRefusesIsNotSent() throws Exception {
        URI uri = URI.create("http://" + gateway.getAddress());
        HttpRequestClient client = new HttpRequestClient(uri, (ApiClient2) new DefaultValueProvider(25).invoke());
        HttpRequest request = new HttpRequest(uri.resolve("/v1/sessions"), "POST", Map.of(), new byte[0], 1024, 30_000, () -> false, 15_000, null);
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> HttpRequestClientCallsKt.execute(client, request, continuation));
            fail("a refused request was sent");
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof ErrorException);
        }
    }

    @Test
    public void typingASessionIdKeepsTheRoute() throws Exception {
        tap("gateway.open");
        type("sessions.join.field", "room-42");
        awaitText("room-42");
        assertEquals("room-42", owner.focusedText.getText().toString());
    }
}
