package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.LayoutNode;
import app.core.SemanticsConfiguration;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.Pod;

// Cloud compute's pods from the start, against the account server stand-in: a pod started from
// the provision sheet, a second pod from the quick sheet, each in its own card, with the balance
// dropping; a pod paused and then released from its row after the question; its SSH access; the
// sheet's hint when there are no templates; the privacy switch in compute and settings; and
// settings' way to compute.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ComputePodsFromStartTest extends FromStart {
    // Ann signs in with the seed's password and opens cloud compute.
    private void start() throws Exception {
        startApp();
        signInAsAnn();
        tap("home.compute");
    }

    // Whether the node with the tag card holds, itself or below, the node with the tag.
    private boolean holds(String card, String tag) {
        return holds(owner.findByTag(card), tag);
    }

    private static boolean holds(LayoutNode node, String tag) {
        if (tag.equals(node.getSemantics().get(SemanticsConfiguration.TEST_TAG))) {
            return true;
        }
        for (Object child : node.children) {
            if (holds((LayoutNode) child, tag)) {
                return true;
            }
        }
        return false;
    }

    private Object checked(String tag) {
        return owner.findByTag(tag).getSemantics().get(SemanticsConfiguration.TOGGLEABLE);
    }

    @Test
    public void podsStartFromTheProvisionAndQuickSheetsEachInItsOwnCardAndTheBalanceDrops() throws Exception {
        serveAccounts();
        start();
        tap("compute.empty.launch");
        tap("Chat model, 24 GB");
        awaitText("Ready to start");
        tap("compute.launch.confirm");
        awaitText("Balance 4.60");
        awaitText("Running");
        tap("bar.more");
        tap("compute.quick.open_hub");
        tap("Linux desktop");
        tap("compute.launch.confirm");
        awaitText("Balance 4.45");
        assertEquals(2, ann.getPods().size());
        for (Pod pod : ann.getPods()) {
            for (String action : new String[] {"ssh", "power", "release"}) {
                assertTrue(action, holds("compute.pod." + pod.getId(), "compute.pod." + action + "." + pod.getId()));
            }
        }
        assertEquals(2, owner.allText().stream().filter("Pause"::equals).count());
    }

    @Test
    public void aPodIsPausedThenReleasedFromItsRowAfterTheQuestion() throws Exception {
        serveAccounts();
        Pod pod = new Pod("pod-a", accounts.state.getTemplates().get(0), ann, "hourly", System.currentTimeMillis());
        ann.getPods().add(pod);
        start();
        tap("compute.pod.power.pod-a");
        await("paused", () -> pod.getStatus().equals("paused"));
        awaitText("Paused");
        awaitText("Resume");
        tap("compute.pod.release.pod-a");
        tap("compute.release.cancel");
        assertTrue(owner.findByTag("compute.release.confirm") == null && pod.getStatus().equals("paused"));
        tap("compute.pod.release.pod-a");
        tap("compute.release.confirm");
        await("released", () -> ann.getPods().isEmpty());
        awaitText("No pods yet");
        awaitText("Start pod");
    }

    @Test
    public void aPodsSshAccessShowsItsCommand() throws Exception {
        serveAccounts();
        ann.getPods().add(new Pod("pod-a", accounts.state.getTemplates().get(0), ann, "hourly", System.currentTimeMillis()));
        start();
        tap("compute.pod.ssh.pod-a");
        awaitText("ssh -p 22 root@127.0.0.1");
    }

    @Test
    public void thePrivacySwitchFollowsTheServerInComputeAndSettings() throws Exception {
        serveAccounts();
        ann.setStrictPrivate(true);
        start();
        await("on in compute", () -> Boolean.TRUE.equals(checked("compute.strict.switch")));
        tap("compute.strict.switch");
        await("off at the server", () -> !ann.getStrictPrivate());
        tap("bar.back");
        tap("home.settings");
        await("off in settings", () -> Boolean.FALSE.equals(checked("account.privacy.shield")));
        tap("account.privacy.shield");
        await("on at the server", () -> ann.getStrictPrivate());
        await("on in settings", () -> Boolean.TRUE.equals(checked("account.privacy.shield")));
    }

    @Test
    public void settingsManageComputeAccountOpensCompute() throws Exception {
        serveAccounts();
        start();
        tap("bar.back");
        tap("home.settings");
        tap("account.compute.open");
        await("compute", () -> owner.findByTag("compute.hub.title") != null);
    }

    @Test
    public void theSheetHintsWhenThereAreNoTemplates() throws Exception {
        serveAccounts(seed -> seed.put("templates", new JSONArray()));
        start();
        tap("compute.empty.launch");
        awaitText("No templates");
    }
}
