/*
 * On construction, seeds a mutable state flow with the first supported locale from the source
 * list, exposes it through StateHolder3, and launches a ConversationLoader on the dispatcher.
 */
package app.core;

import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ConversationController
{
    public final StateHolder2 scope;
    public final CoroutineScope dispatcher;
    public final CoroutineContext repository;
    public final Supplier2 source;
    public final MutableStateFlow flow;
    public final StateHolder3 state;
    // The chosen language tag under the name the root screen collects it by.
    public final StateHolder3 language;
    public volatile boolean isLoaded;
    public volatile boolean isRunning;
    
    public ConversationController(final StateHolder2 scope, final CoroutineScope dispatcher, final CoroutineContext repository, final Supplier2 source) {
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.repository = repository;
        this.source = source;
        final List supportedLanguages = LocaleUtils.supportedLanguages;
        // source.run() is called once here, so later changes to its list do not reseed the flow.
        this.flow = ComposeUi.toMutableStateFlow(LocaleUtils.firstSupportedLocale((List)source.run()));
        this.state = new StateHolder3(this.flow);
        this.language = this.state;
        // The loader starts at the end of the constructor, after flow and state are assigned,
        // because it receives this controller.
        Coroutines.launch(dispatcher, null, null, new ConversationLoader(this, null, 11), 3);
    }

    /**
     * Picks the app's language: tag, or the system's when tag is null (the stored choice is then
     * removed). The choice is stored on the controller's IO context.
     */
    public final void select(String tag) {
        String normalized = tag == null ? null : LocaleUtils.normalizeLanguageTag(tag);
        if (tag != null && normalized == null) {
            Require.fail("Unsupported locale: ".concat(tag));
        }
        this.isLoaded = true;
        this.isRunning = normalized != null;
        this.flow.setValue(normalized != null ? normalized : LocaleUtils.firstSupportedLocale((List) this.source.run()));
        Object block = normalized != null ? new ActionContinuation(this, normalized, null, 13) : new SuspendTask(this, null, 4);
        Coroutines.launch(this.dispatcher, this.repository, null, (kotlin.jvm.functions.Function2) block, 2);
    }

    /** Stores the language picked since the start, when one was picked; the caller is on an IO context. */
    public final void flush() {
        if (this.isRunning && this.flow.getValue() != null) {
            this.scope.putString("torderel.locale", (String) this.flow.getValue());
        }
    }
}
