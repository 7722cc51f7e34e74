package com.torderel.app;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import app.core.SemanticsConfiguration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// The account's own things from the start, against the account server stand-in: knowledge
// documents, personal items and personas.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OwnItemsFromStartTest extends FromStart {
    // Ann signs in with the seed's password.
    @Before
    public void signIn() throws Exception {
        serveAccounts();
        startApp();
        signInAsAnn();
        awaitText("What can I help with?");
    }

    @Test
    public void aKnowledgeDocumentIsMadeListedAndFound() throws InterruptedException {
        tap("drawer.open");
        tap("collab.knowledge.glance");
        tap("knowledge.new");
        await("save waits for a title", () -> owner.findByTag("knowledge.new.save").getSemantics().contains(SemanticsConfiguration.DISABLED));
        type("knowledge.new.title", "Quarterly plan");
        type("knowledge.new.text", "Ship the relay first");
        tap("knowledge.new.save");
        // The typed title shows it too, so the card is awaited once the form has closed.
        await("listed", () -> owner.findByTag("knowledge.new.title") == null && owner.findByText("Quarterly plan") != null);
        tap("route.back");
        tap("home.search");
        type("search.query", "relay");
        awaitText("Quarterly plan");
    }

    // The platform's picker that the app shows answers as its user would: the value, then OK.
    private void pick(java.util.function.Consumer<android.app.AlertDialog> set) throws InterruptedException {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        set.accept(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void personalItemsAreMadeOneWithADateAndOneIsDeleted() throws InterruptedException {
        tap("home.search");
        tap("search.groups");
        tap("To-dos");
        tap("New");
        type("personal.new.title", "Buy milk");
        tap("personal.new.date");
        pick(d -> ((DatePickerDialog) d).updateDate(2027, 2, 14));
        tap("personal.new.time");
        pick(d -> ((TimePickerDialog) d).updateTime(9, 30));
        tap("personal.new.save");
        awaitText("Buy milk");
        tap("New");
        type("personal.new.title", "Call Bo");
        tap("personal.new.save");
        awaitText("Call Bo");
        tap("Buy milk");
        await("its due time", () -> owner.allText().toString().matches(".*Mar 14, 2027, 9:30\\W+AM.*"));
        tap("Delete");
        await("deleted", () -> owner.findByText("Buy milk") == null);
        awaitText("Call Bo");
    }

    // Bot mode (the attach menu's toggle) shows the persona chip; its sheet's button opens the
    // personas' list, where a new persona is added, listed and picked.
    @Test
    public void aCustomPersonaIsAddedListedAndPicked() throws InterruptedException {
        tap("ai.model.picker");
        tap("Fast");
        type("ai.composer", "Say hello");
        tap("ai.send");
        awaitEnabled("ai.attach");
        tap("ai.attach");
        tap("ai.bot.toggle");
        tap("ai.bot.persona.chip");
        tap("Reset persona");
        tap("New persona");
        type("persona.name", "Pirate");
        type("persona.instructions", "Talk like a pirate.");
        tap("persona.save");
        tap("dialog.cancel");
        tap("Pirate");
        awaitText("Persona: Pirate");
    }
}
