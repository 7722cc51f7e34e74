package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

// A remote desktop's pending decision: whether it waits for the user and what its command may do.
public class RemoteDecisionTest {
    private static RemoteDecision decision(String id, String title, String detail) {
        return new RemoteDecision(id, "thread-1", "turn-1", "digest", DecisionKind.APPROVAL, title, detail, true, Collections.emptyList());
    }

    @Test
    public void approvalPromptIsOpenUntilItsCommandStatesItsNetwork() {
        RemoteDecision stated = decision("d-1", "Run a command", "Tool: Bash\nSandbox: read-only\nNetwork: on");
        assertTrue(stated.isApprovalPrompt());
        assertTrue(stated.isOpen());
        assertEquals(new CommandBoundary(CommandProfile.READ_ONLY, NetworkMode.NETWORK_ON), stated.getTurnState());

        // No network line: nothing to answer with, so it is skipped.
        assertFalse(decision("d-2", "Run a command", "Tool: Bash\nls").isOpen());
        // Desktop-local and gate decisions are no approval prompts of their own.
        assertFalse(decision("desktop-3", "Run a command", "Tool: Bash\nNetwork: on").isOpen());
        assertFalse(decision("gate-plan-4", "Run a command", "Tool: Bash\nNetwork: on").isApprovalPrompt());
    }
}
