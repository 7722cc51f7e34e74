package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.Desktop;

// A desktop's jobs from the start, against the account server stand-in (Ann's desktop Studio, its
// workspace Docs and its task waiting for an answer): the home's row, the new task form, the
// composer's chips and what a finished task delivers.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DesktopsFromStartTest extends FromStart {
    private Desktop studio;
    // The desktops list fails until the server answers it (a server of fixed replies).
    private volatile boolean desktopsDown = true;

    // Ann signs in with the seed's password.
    private void signIn() throws Exception {
        serveAccounts();
        studio = ann.getDesktops().get(0);
        startApp();
        signInAsAnn();
    }

    // From the home to the desktop's new task form.
    private void newTask() throws Exception {
        signIn();
        tap("assistant.desktop.open");
        tap("desktop.newtask");
        awaitText("Studio · Docs");
    }

    private void send(String prompt) throws Exception {
        type("composer.field", prompt);
        tap("composer.send");
    }

    @Test
    public void homeRowShowsTheWorkspaceWithTheDesktopsModel() throws Exception {
        signIn();
        awaitText("Docs · Fast");
    }

    @Test
    public void aNewTaskFormOffersOnlyTheTaskItStarted() throws Exception {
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
    public void aModelPickedInTheChipGoesWithThePrompt() throws Exception {
        newTask();
        tap("composer.host.model");
        tap("composer.model.m-deep");
        // The pick reaches the desktop as its settings, which the chip then names.
        awaitText("Deep Thinker");
        send("Write the docs");
        await("the task on Deep Thinker", () -> studio.getTasks().size() == 2 && "m-deep".equals(studio.getTasks().get(1).getModel()));
        assertEquals("m-deep", studio.getCurrentModel());
    }

    @Test
    public void theExecutorPickGoesWithTheNextPrompt() throws Exception {
        newTask();
        tap("composer.host.executor");
        tap("host.executor.forge");
        awaitText("forge");
        send("Write the docs");
        await("the prompt run by forge", () -> studio.getCommands().values().stream()
                .anyMatch(c -> c.containsKey("prompt") && c.get("executor").toString().equals("\"forge\"")));
    }

    // The seed's task is approved in its conversation; the desktop runs it and lists its report.
    private void approveTheSeedsTask() throws Exception {
        signIn();
        tap("assistant.desktop.open");
        tap("desktop.conversation");
        tap("decision.accept");
        awaitText("Done: Tidy the notes folder");
        awaitText("report.md");
    }

    @Test
    public void anApprovedTasksDeliverableDownloads() throws Exception {
        approveTheSeedsTask();
        tap("deliverable.download");
        awaitText("Ready");
    }

    @Test
    public void aDeliverableThatDoesNotMatchItsDigestFailsItsCheck() throws Exception {
        approveTheSeedsTask();
        studio.getTasks().get(0).setReport("not the listed bytes");
        tap("deliverable.download");
        awaitText("The file failed its integrity check.");
    }

    @Test
    public void aDesktopPickedForTheHomeShowsItsBodyOrThatItIsGone() throws Exception {
        signIn();
        tap("home.host.switcher");
        tap("home.host.option.desk-studio");
        await("the desktop's body", () -> owner.findByTag("assistant.body.desktop") != null);
        ann.getDesktops().clear();
        tap("home.host.switcher");
        tap("home.host.refresh");
        // The sheet, over the window, closes on back; the missing pane's switch opens it again.
        controller.get().onBackPressed();
        await("the sheet closed", () -> owner.findByTag("home.host.option.cloud") == null);
        tap("assistant.desktop.switch");
        tap("home.host.option.cloud");
        awaitText("What can I help with?");
    }

    @Test
    public void aPromptFromTheHomeToItsDesktopOpensItsTask() throws Exception {
        signIn();
        tap("home.host.switcher");
        tap("home.host.option.desk-studio");
        type("ai.composer", "Draft the release notes");
        tap("ai.send");
        tap("home.host.submission.open");
        awaitText("Done: Draft the release notes");
    }

    @Test
    public void aWaitingDecisionsBannerOpensItsConversation() throws Exception {
        signIn();
        tap("Studio is waiting for your approval");
        awaitText("Delete the old drafts");
    }

    @Test
    public void aFailedLoadShowsOnTheHomeAndItsRetryLoadsAgain() throws Exception {
        serve((method, path, sent) -> path.equals("/api/client/me")
                ? "{\"user\":{\"id\":\"u1\",\"display_name\":\"Ann\",\"email\":\"ann@example.org\"},\"device_id\":\"dev1\"}"
                : path.equals("/api/client/desktops/devices") && !desktopsDown
                ? "{\"devices\":[{\"id\":\"d1\",\"name\":\"Studio\",\"online\":true,\"enabled\":true}]}" : null);
        startSignedIn();
        await("the failure", () -> owner.findByTag("assistant.desktop.failure") != null);
        desktopsDown = false;
        tap("assistant.desktop.retry");
        awaitText("Studio");
    }
}
