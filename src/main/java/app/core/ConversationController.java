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
}
