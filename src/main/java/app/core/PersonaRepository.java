/*
 * Keeps the built-in bot personas plus up to 16 custom ones, and stores the custom list as JSON
 * under one secure storage key. addCustomPersona needs ownerId set first. It cleans the inputs,
 * gives the persona a random id, puts it at the front of the list, persists, and returns the
 * defaults followed by the custom entries. personas is read and replaced while holding the
 * repository's monitor, which both getAllPersonas and addCustomPersona take.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class PersonaRepository implements EventCatalog {
    // Default bot personas
    public static final List DEFAULT_PERSONAS = Objects2.listOf(new BotPersona[]{
        new BotPersona(
            "grok_researcher",
            "Research Analyst",
            "Real-time web search, URL reading, and cited synthesis",
            "You are Orvane @bot Research Analyst. Verify fresh facts with web_search and web_fetch when helpful, cite source URLs inline as Markdown links, and stay concise and accurate.",
            true,
            true,
            true
        ),
        new BotPersona(
            "grok_news",
            "Live Briefing",
            "Up-to-date news, timelines, and verified dates",
            "You are Orvane @bot Live Briefing. Check current date/time and search recent developments using web_search before summarizing key events with clear timestamps and source links.",
            true,
            true,
            true
        ),
        new BotPersona(
            "grok_coder",
            "Code & Docs Bot",
            "Technical docs lookup, URL fetch, and exact math",
            "You are Orvane @bot Code & Docs assistant. Use web_search, web_fetch, and calculate for exact documentation, API signatures, and numerical verification.",
            true,
            true,
            true
        ),
        new BotPersona(
            "grok_concise",
            "Quick Answer",
            "Direct, crisp answers with sources when searched",
            "You are Orvane @bot Quick Answer. Give a direct, high-signal answer first, using web_search only when external or timely verification is needed.",
            true,
            true,
            true
        )
    });
    public final StateHolder2 storage;
    /**
     * Until this is set, addCustomPersona adds nothing and just returns the current list. Its
     * value is also written as the JSON owner.
     */
    public String ownerId;
    public List personas;

    public PersonaRepository(StateHolder2 storage) {
        this.storage = storage;
        this.personas = EmptyList.INSTANCE;
    }

    // Returns all personas, including defaults
    public final synchronized ArrayList getAllPersonas() {
        // Defaults come first, then custom personas in their stored order, newest first.
        return CollectionUtils.plus(DEFAULT_PERSONAS, personas);
    }

    // The personas a room's bot request may name.
    public final List supported() {
        return getAllPersonas();
    }

    public static ArrayList addCustomPersona(PersonaRepository repo, 
                                            String name, String description, 
                                            String systemPrompt, boolean reasoning, 
                                            boolean searchRelevant) {
        String myId;
        // Locks the same monitor as the synchronized getAllPersonas, so calling it inside this
        // block re-enters the lock instead of blocking.
        synchronized (repo) {
            myId = repo.ownerId;
            if (myId == null) {
                return repo.getAllPersonas();
            }

            // Inputs are trimmed and cut to limits: 80 characters for the name, 2000 for the
            // prompt and 240 for the description.
            String safeName = EncodingUtil.take(EncodingUtil.trim(name).toString(), 80);
            String safePrompt = EncodingUtil.take(EncodingUtil.trim(systemPrompt).toString(), 2000);

            // A name or prompt that is empty after trimming, such as one made only of spaces, is
            // rejected before anything changes.
            if (safeName.length() <= 0 || safePrompt.length() <= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            String uuid = UUID.randomUUID().toString();
            uuid.getClass();
            String idSuffix = EncodingUtil.take(uuid, 8);
            // The id is custom_ followed by the first 8 characters of a random UUID.
            String myId2 = "custom_" + idSuffix;

            BotPersona newPersona = new BotPersona(
                myId2,
                safeName,
                EncodingUtil.take(
                    EncodingUtil.trim(description).toString(), 240
                ),
                safePrompt,
                reasoning,
                searchRelevant,
                false
            );

            Iterable list = repo.personas;
            ArrayList filteredList = new ArrayList();

            // Drops any existing entry with the same id, so a repeated id replaces that entry
            // instead of duplicating it.
            for (Object item : list) {
                BotPersona p = (BotPersona) item;
                if (!p.id.equals(myId2)) {
                    filteredList.add(item);
                }
            }

            // The new persona goes first and the list is cut to 16, so with 16 already stored, the
            // oldest (last) entry is dropped.
            repo.personas = CollectionUtils.take(
                CollectionUtils.plus(Objects2.singletonList(newPersona), filteredList),
                16
            );
            repo.persist(myId);

            return repo.getAllPersonas();
        }
    }

    public final void persist(String decoded) {
        // With no custom personas, the key is written as null instead of as a JSON object.
        // Otherwise the LinkedHashMap keeps owner before personas in the output.
        if (personas.isEmpty()) {
            storage.storeSecureValue("torderel.bot.personas.v1", null);
            return;
        }
        
        LinkedHashMap map = new LinkedHashMap();
        
        JsonElement ownerJson = (JsonElement) Strings.putString(decoded, map, "owner");
        
        ArrayList list = new ArrayList();
        
        List<BotPersona> allPersonas = personas;
        
        for (BotPersona persona : allPersonas) {
            // Each persona is serialized by applying SwitchFunction(18, persona) to a fresh JsonObjectBuilder
            // builder and adding what builder.a returns.
            Transform payload = new SwitchFunction(18, persona);
            JsonObjectBuilder builder = new JsonObjectBuilder();
            payload.transform(builder);
            list.add(builder.build());
        }

        JsonElement personasJson = (JsonElement) map.put(
            "personas",
            new JsonArray(list)
        );
        storage.storeSecureValue(
            "torderel.bot.personas.v1",
            new JsonObject(map).toString()
        );
    }
}
