package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// Cloud compute's pods from the start's home: a pod started from the provision sheet, paused and
// released from its row, and the sheet's hint when the account has no templates.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ComputePodsFromStartTest {
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ActivityController<MainActivity> controller;
    private ViewConfig owner;
    private volatile String templates;
    private volatile String podStatus;

    private String pod() {
        return "{\"pod_id\":\"p1\",\"template_id\":\"t1\",\"display_name\":\"Pod one\",\"pod_kind\":\"model\",\"status\":\"" + podStatus + "\"}";
    }

    private String reply(String method, String path) {
        if (path.equals("/api/client/me")) {
            return "{\"user\":{\"id\":\"u1\",\"display_name\":\"Ann\",\"email\":\"ann@example.org\"},\"device_id\":\"dev1\"}";
        }
        if (path.equals("/api/client/compute/overview")) {
            return "{\"templates\":" + templates + ",\"pods\":[" + (podStatus == null ? "" : pod()) + "]}";
        }
        if (method.equals("POST") && path.equals("/api/client/compute/pods")) {
            podStatus = "running";
            return "{\"pod\":" + pod() + "}";
        }
        if (method.equals("POST") && path.startsWith("/api/client/compute/pods/p1/")) {
            podStatus = path.endsWith("/pause") ? "paused" : "released";
            return pod();
        }
        return path.startsWith("/api/social/") ? "{\"items\":[],\"devices\":[]}" : null;
    }

    private void start(String templates) throws IOException, InterruptedException {
        this.templates = templates;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty("torderel.server", "http://127.0.0.1:" + socket.getLocalPort());
        }
        server = HttpServer.create(new InetSocketAddress(AccountKey.DEFAULT.baseUri.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            String body = reply(exchange.getRequestMethod(), path);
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
        tap("home.compute");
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

    // Waits (at most thirty seconds) for the server to have had the request.
    private void awaitRequest(String request) throws InterruptedException {
        for (int i = 0; i < 600 && !requests.contains(request); i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(requests.toString(), 1, requests.stream().filter(request::equals).count());
    }

    private void tap(String tag) throws InterruptedException {
        for (int i = 0; i < 600 && owner.findByTag(tag) == null; i++) {
            Thread.sleep(50);
            settle();
        }
        assertNotNull(tag + " in " + owner.allText(), owner.findByTag(tag));
        owner.tap(owner.findByTag(tag));
        settle();
    }

    @Test
    public void startPodProvisionsTheTemplateAndListsThePod() throws Exception {
        start("[{\"template_id\":\"t1\",\"display_name_en\":\"Small GPU\"}]");
        tap("compute.empty.launch");
        awaitText("Choose a template");
        owner.tap(owner.findByText("Small GPU"));
        settle();
        awaitText("Ready to start");
        tap("compute.launch.confirm");
        awaitRequest("POST /api/client/compute/pods");
        awaitText("Pod one");
        awaitText("Running");
    }

    @Test
    public void aPodIsPausedThenReleasedFromItsRow() throws Exception {
        podStatus = "running";
        start("[]");
        tap("compute.pod.power.p1");
        awaitRequest("POST /api/client/compute/pods/p1/pause");
        awaitText("Resume");
        tap("compute.pod.release.p1");
        awaitRequest("POST /api/client/compute/pods/p1/release");
    }

    @Test
    public void theSheetHintsWhenThereAreNoTemplates() throws Exception {
        start("[]");
        tap("compute.empty.launch");
        awaitText("No templates");
    }
}
