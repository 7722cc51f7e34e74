package com.torderel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.inputmethod.EditorInfo;
import app.core.LayoutNode;
import app.core.SemanticsConfiguration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;

// The home's chat from the start, against the account server stand-in: a turn's manage menu (edit
// into the draft, delete chat behind its confirm), new chat beside the first, the drawer's chats,
// a chat's rename, the voice stop while dictating, and a first prompt with no model picked, which
// the catalogue's first model answers.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeChatFromStartTest extends FromStart {
    // Ann signs in with the seed's password and picks the Fast model.
    private void signIn() throws Exception {
        serveAccounts();
        startApp();
        signInAsAnn();
        tap("ai.model.picker");
        tap("Fast");
    }

    private void ask(String prompt) throws Exception {
        type("ai.composer", prompt);
        tap("ai.send");
        awaitText("Fast here. You wrote: \"" + prompt + "\"");
        await("the turn's end", () -> owner.findByTag("ai.send") != null);
    }

    // The drawer's chat entries by tag: new chat, then the chats, newest first.
    private List<String> drawerChats() {
        List<String> tags = new ArrayList<>();
        for (Object node : owner.allNodes()) {
            Object tag = ((LayoutNode) node).getSemantics().get(SemanticsConfiguration.TEST_TAG);
            if (tag instanceof String && ((String) tag).startsWith("drawer.chat.")) {
                tags.add((String) tag);
            }
        }
        return tags;
    }

    @Test
    public void withNoModelPickedTheCataloguesFirstAnswersUntilAnotherIsPicked() throws Exception {
        serveAccounts();
        startApp();
        signInAsAnn();
        ask("What is the capital of Peru");
        // The chip names the catalogue's first model.
        awaitText("Fast");
        tap("ai.model.picker");
        tap("Deep Thinker");
        type("ai.composer", "And of Chile");
        tap("ai.send");
        awaitText("Deep Thinker here. You wrote: \"And of Chile\"");
    }

    @Test
    public void moreOpensTheMenuWhoseEditPutsTheTurnInTheDraft() throws Exception {
        signIn();
        ask("Say hello");
        tap("ai.turn.manage");
        tap("Edit");
        // The prompt shows twice: in its turn and in the composer.
        await("the draft", () -> Collections.frequency(owner.allText(), "Say hello") == 2);
    }

    @Test
    public void deleteChatIsConfirmedThenTheChatGoes() throws Exception {
        signIn();
        ask("Say hello");
        tap("ai.turn.manage");
        tap("Delete chat");
        await("the menu closes", () -> owner.findByText("Edit") == null);
        tap("ai.thread.delete.confirm");
        awaitText("What can I help with?");
        tap("drawer.open");
        assertEquals(List.of("drawer.chat.new"), drawerChats());
    }

    @Test
    public void newChatStartsASecondChatBesideTheFirst() throws Exception {
        signIn();
        ask("Say hello");
        tap("ai.new");
        awaitText("What can I help with?");
        ask("Second one");
        assertNull(owner.findByText("Fast here. You wrote: \"Say hello\""));
        tap("drawer.open");
        await("two chats", () -> drawerChats().size() == 3);
        // The drawer's row of the first chat opens it, and the drawer's new chat leaves it.
        tap(drawerChats().get(2));
        awaitText("Fast here. You wrote: \"Say hello\"");
        tap("drawer.open");
        tap("drawer.chat.new");
        awaitText("What can I help with?");
    }

    @Test
    public void aRenamedChatShowsItsNameAndABlankNameIsNotTaken() throws Exception {
        signIn();
        ask("Say hello");
        tap("ai.thread.rename");
        type("ai.thread.rename.input", "Trip plans");
        tap("ai.thread.rename.confirm");
        await("renamed", () -> owner.findByTag("ai.thread.rename.input") == null && owner.findByText("Trip plans") != null);
        tap("ai.thread.rename");
        tap("ai.thread.rename.input");
        owner.onCreateInputConnection(new EditorInfo()).deleteSurroundingText(owner.focusedText.getText().length(), 0);
        tap("ai.thread.rename.confirm");
        await("untitled", () -> owner.findByText("Trip plans") == null && owner.findByText("Untitled") != null);
    }

    @Test
    public void theVoiceStopShowsWhileDictating() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE),
                resolve());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        signIn();
        tap("ai.voice");
        tap("ai.voice.stop");
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("Hello there")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        await("stopped", () -> owner.findByTag("ai.voice.stop") == null && owner.findByText("Hello there") != null);
    }

    private static ResolveInfo resolve() {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "org.example.speech";
        info.serviceInfo.name = "Recognizer";
        return info;
    }
}
