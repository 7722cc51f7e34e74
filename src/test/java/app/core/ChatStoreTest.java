package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The assistant's chat history is saved for its owner and loaded back; a turn cut off while it
// streamed comes back failed, and another user's record is dropped.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatStoreTest {
    @Test
    public void historyIsReadBackOnlyByItsOwner() {
        StateHolder2 repository = new StateHolder2(RuntimeEnvironment.getApplication());
        ChatEntry done = new ChatEntry("hi", "model-a", "hello", TurnStatus.COMPLETE, "stop", null, Collections.emptyList(), null);
        ChatEntry cut = new ChatEntry("more", "model-a", "hel", TurnStatus.STREAMING, null, null, Collections.emptyList(), null);
        ChatThread thread = new ChatThread("t1", Arrays.asList(done, cut), "draft", "Greeting", 42L, false, null);
        ChatDraftState draft = new ChatDraftState("", "model-a", "t1", Collections.singletonList(thread));
        repository.storeSecureValue("ai.history.v1", ChatStore.encodeHistory("ann", draft));

        ChatStore store = new ChatStore(repository, 9);
        HistorySession session = store.loadHistory("ann");
        assertEquals(1L, session.revision);
        ChatDraftState loaded = (ChatDraftState) store.state;
        assertEquals("t1", loaded.selected);
        ChatThread back = (ChatThread) loaded.threads.get(0);
        assertEquals("Greeting", back.title);
        assertEquals(42L, back.updatedAt);
        ChatEntry first = (ChatEntry) back.turns.get(0);
        assertEquals("hello", first.reply);
        assertEquals(TurnStatus.COMPLETE, first.status);
        assertEquals(TurnStatus.FAILED, ((ChatEntry) back.turns.get(1)).status);

        store.loadHistory("bob");
        assertTrue(((ChatDraftState) store.state).threads.isEmpty());
        assertNull(repository.showDialog("ai.history.v1"));
    }
}
