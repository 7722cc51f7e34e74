package com.torderel.app;

import app.core.AccountKey;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.Account;
import server.AccountServer;
import server.Pod;

// Cloud compute's pods from the start, against the account server stand-in: a pod started from
// the provision sheet, a pod paused and then released from its row, and the sheet's hint when
// there are no templates.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ComputePodsFromStartTest extends FromStart {
    private AccountServer accounts;
    private Account ann;

    private void serve() throws Exception {
        accounts = AccountServer.start(AccountKey.DEFAULT.baseUri.getPort());
        ann = accounts.state.getAccounts().get(0);
    }

    // Ann signs in with the seed's password and opens cloud compute.
    private void start() throws Exception {
        startApp();
        type("signin.email", "ann@example.org");
        type("signin.password", "ann-password");
        tap("Sign in with password");
        tap("home.compute");
    }

    @After
    @Override
    public void stop() {
        super.stop();
        accounts.stop();
        System.clearProperty("torderel.seed");
    }

    @Test
    public void startPodProvisionsTheTemplateAndListsThePod() throws Exception {
        serve();
        start();
        tap("compute.empty.launch");
        tap("Chat model, 24 GB");
        awaitText("Ready to start");
        tap("compute.launch.confirm");
        await("pod", () -> ann.getPods().size() == 1);
        String card = "compute.pod." + ann.getPods().get(0).getId();
        await("listed", () -> owner.findByTag(card) != null && owner.findByText("Running") != null);
    }

    @Test
    public void aPodIsPausedThenReleasedFromItsRow() throws Exception {
        serve();
        Pod pod = new Pod("pod-a", accounts.state.getTemplates().get(0), ann, "hourly", System.currentTimeMillis());
        ann.getPods().add(pod);
        start();
        tap("compute.pod.power.pod-a");
        await("paused", () -> pod.getStatus().equals("paused"));
        awaitText("Resume");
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
        awaitText("No templates");
    }
}
