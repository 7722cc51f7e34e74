package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.core.AccountKey;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.AccountServer;
import server.Desktop;

// A desktop's jobs from the start, against the account server stand-in (Ann's desktop Studio, its
// workspace Docs and its task waiting for an answer): the home's row, the new task form, the
// composer's chips and what a finished task delivers.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DesktopsFromStartTest extends FromStart {
    private AccountServer accounts;
    private Desktop studio;

    @Before
    public void signIn() throws Exception {
        accounts = AccountServer.start(AccountKey.DEFAULT.baseUri.getPort());
        studio = accounts.state.getAccounts().get(0).getDesktops().get(0);
        startApp();
        type("signin.email", "ann@example.org");
        type("signin.password", "ann-password");
        tap("Sign in with password");
    }

    @After
    @Override
    public void stop() {
        super.stop();
        accounts.stop();
    }

    // From the home to the desktop's new task form.
    private void newTask() throws InterruptedException {
        tap("assistant.desktop.open");
        tap("desktop.newtask");
        awaitText("Studio · Docs");
    }

    private void send(String prompt) throws InterruptedException {
        type("composer.field", prompt);
        tap("composer.send");
    }

    @Test
    public void homeRowShowsTheWorkspaceWithTheDesktopsModel() throws InterruptedException {
        awaitText("Docs · Fast");
    }

    @Test
    public void aNewTaskFormOffersOnlyTheTaskItStarted() throws InterruptedException {
        newTask();
        send("Write the docs");
        tap("newtask.open");
        awaitText("Done: Write the docs");
        controller.get().onBackPressed();
        tap("desktop.newtask");
        awaitText("Studio · Docs");
        assertNull(owner.findByTag("newtask.open"));
        send("Add a test");
        tap("newtask.open");
        awaitText("Done: Add a test");
    }

    @Test
    public void aModelPickedInTheChipGoesWithThePrompt() throws InterruptedException {
        newTask();
        tap("composer.host.model");
        tap("composer.model.m-deep");
        send("Write the docs");
        await("the task on Deep Thinker", () -> studio.getTasks().size() == 2 && "m-deep".equals(studio.getTasks().get(1).getModel()));
        assertEquals("m-deep", studio.getCurrentModel());
    }

    @Test
    public void theExecutorPickGoesWithTheNextPrompt() throws InterruptedException {
        newTask();
        tap("composer.host.executor");
        tap("host.executor.forge");
        awaitText("forge");
        send("Write the docs");
        await("the prompt run by forge", () -> studio.getCommands().values().stream()
                .anyMatch(c -> c.containsKey("prompt") && c.get("executor").toString().equals("\"forge\"")));
    }

    // The seed's task is approved in its conversation; the desktop runs it and lists its report.
    private void approveTheSeedsTask() throws InterruptedException {
        tap("assistant.desktop.open");
        tap("desktop.conversation");
        tap("decision.accept");
        awaitText("Done: Tidy the notes folder");
        awaitText("report.md");
    }

    @Test
    public void anApprovedTasksDeliverableDownloads() throws InterruptedException {
        approveTheSeedsTask();
        tap("deliverable.download");
        awaitText("Ready");
    }

    @Test
    public void aDeliverableThatDoesNotMatchItsDigestFailsItsCheck() throws InterruptedException {
        approveTheSeedsTask();
        studio.getTasks().get(0).setReport("not the listed bytes");
        tap("deliverable.download");
        awaitText("The file failed its integrity check.");
    }
}
