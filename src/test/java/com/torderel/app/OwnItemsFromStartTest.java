package com.torderel.app;

import app.core.AccountKey;
import app.core.SemanticsConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.AccountServer;

// The account's own things from the start, against the account server stand-in: knowledge
// documents, personal items and personas.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OwnItemsFromStartTest extends FromStart {
    private AccountServer accounts;

    // Ann signs in with the seed's password.
    @Before
    public void signIn() throws Exception {
        accounts = AccountServer.start(AccountKey.DEFAULT.baseUri.getPort());
        startApp();
        type("signin.email", "ann@example.org");
        type("signin.password", "ann-password");
        tap("Sign in with password");
        awaitText("What can I help with?");
    }

    @After
    @Override
    public void stop() {
        super.stop();
        accounts.stop();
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
        awaitText("Quarterly plan");
        tap("route.back");
        tap("home.search");
        type("search.query", "relay");
        awaitText("Quarterly plan");
    }
}
