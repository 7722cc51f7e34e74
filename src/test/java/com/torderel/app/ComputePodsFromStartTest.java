package com.torderel.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import app.core.AccountKey;
import app.core.ComposeView;
import app.core.MemoryKeyStore;
import app.core.ViewConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Security;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import server.Account;
import server.AccountServer;
import server.Pod;

// Cloud compute's pods from the start, against the account server stand-in: a pod started from
// the provision sheet, a pod paused and then released from its row, and the sheet's hint when
// there are no templates.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ComputePodsFromStartTest {
    private AccountServer server;
    private Account ann;
    private ActivityController<MainActivity> controller;
    private ViewConfig owner;

    private void serve() throws Exception {
        server = AccountServer.start(AccountKey.DEFAULT.baseUri.getPort());
        ann = server.state.getAccounts().get(0);
    }

    // Ann signs in with the seed's password and opens cloud compute.
    private void start() throws Exception {
        MemoryKeyStore.install();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        owner = ((ComposeView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).owner;
        type("signin.email", "ann@example.org");
        type("signin.password", "ann-password");
        tap("Sign in with password");
        tap("home.compute");
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        server.stop();
        System.clearProperty("torderel.seed");
        Security.removeProvider("AndroidKeyStore");
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        owner.layoutNow();
    }

    // Waits (at most thirty seconds) until the condition holds.
    private void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            settle();
        }
        assertTrue(what + " in " + owner.allText(), condition.getAsBoolean());
    }

    // Taps the node whose tag or text is x once it shows.
    private void tap(String x) throws InterruptedException {
        await(x, () -> owner.findByTag(x) != null || owner.findByText(x) != null);
        owner.tap(owner.findByTag(x) != null ? owner.findByTag(x) : owner.findByText(x));
        settle();
    }

    private void type(String tag, String text) throws InterruptedException {
        tap(tag);
        await("focus", () -> owner.focusedText != null);
        owner.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        settle();
    }

    @Test
    public void startPodProvisionsTheTemplateAndListsThePod() throws Exception {
        serve();
        start();
        tap("compute.empty.launch");
        tap("Chat model, 24 GB");
        await("status", () -> owner.findByText("Ready to start") != null);
        tap("compute.launch.confirm");
        await("pod", () -> ann.getPods().size() == 1);
        String card = "compute.pod." + ann.getPods().get(0).getId();
        await("listed", () -> owner.findByTag(card) != null && owner.findByText("Running") != null);
    }

    @Test
    public void aPodIsPausedThenReleasedFromItsRow() throws Exception {
        serve();
        Pod pod = new Pod("pod-a", server.state.getTemplates().get(0), ann, "hourly", System.currentTimeMillis());
        ann.getPods().add(pod);
        start();
        tap("compute.pod.power.pod-a");
        await("paused", () -> pod.getStatus().equals("paused"));
        await("resume", () -> owner.findByText("Resume") != null);
        tap("compute.pod.release.pod-a");
        await("released", () -> ann.getPods().isEmpty());
    }

    @Test
    public void theSheetHintsWhenThereAreNoTemplates() throws Exception {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"));
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.put("templates", new JSONArray()).toString().getBytes("UTF-8"));
        System.setProperty("torderel.seed", file.toString());
        serve();
        start();
        tap("compute.empty.launch");
        await("hint", () -> owner.findByText("No templates") != null);
    }
}
