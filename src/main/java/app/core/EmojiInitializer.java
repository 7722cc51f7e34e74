/*
 * Starts background work and builds a dependency graph from a stored Context. The constructor
 * keeps the given context itself for mode 2 and its application context for any other mode.
 * onScreen runs a TaggedRunnable on an executor with at most one thread, which ends after 15 idle
 * seconds. createConfig wires providers, bindings and schedulers from the context into a
 * ResourceHolder, and fails when no context was set.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiInitializer implements ScreenCallback {
    public Context context1;

    /**
     * Only n == 2 stores the context unchanged; every other value stores getApplicationContext().
     */
    public EmojiInitializer(Context context0, int n) {
        switch (n) {
            case 2:
                this.context1 = context0;
                return;
            default:
                this.context1 = context0.getApplicationContext();
                return;
        }
    }

    /**
     * Leaves context1 null, so createConfig fails until context1 is assigned.
     */
    public EmojiInitializer() {
    }

    @Override
    public final void onScreen(AppSupport messageHandler0) {
        ThreadFactory2 factory = new ThreadFactory2("EmojiCompatInitializer");
        LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque();
        // Core size 0, maximum 1 and an unbounded deque: queued tasks run one at a time on a
        // single thread named by the factory.
        ThreadPoolExecutor method = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, linkedBlockingDeque, factory);
        // Allows even core threads to time out, so after 15 idle seconds the pool holds no thread.
        method.allowCoreThreadTimeOut(true);
        // The runnable also receives the executor it runs on, along with this initializer and the
        // handler.
        method.execute(new TaggedRunnable(2, this, messageHandler0, method));
    }

    public TransportGraph createConfig() {
        Context context0 = this.context1;
        if (context0 != null) {
            TransportGraph holder = new TransportGraph();
            // Each cached provider is created once and the same object is handed to every binding
            // below that needs it.
            holder.baseProvider = Providers.cached(DefaultBindings.executor);
            InstanceBinding contextFactory = new InstanceBinding(context0);
            holder.contextFactory = contextFactory;
            TaggedBinding creationFactory = new TaggedBinding(8, contextFactory);
            holder.registryProvider = Providers.cached(new PairBinding(0, contextFactory, creationFactory));
            InstanceBinding contextFactory2 = holder.contextFactory;
            holder.schemaFactory = new IndexedBinding(18, contextFactory2);
            ValueProvider nameProvider = Providers.cached(new TaggedBinding(13, contextFactory2));
            IndexedBinding schemaFactory = holder.schemaFactory;
            // storeProvider fills several roles: in the scheduler, the uploader and the
            // initializer it is passed more than once.
            ValueProvider storeProvider = Providers.cached(new PairBinding(17, schemaFactory, nameProvider));
            holder.storeProvider = storeProvider;
            MultiAction callback = new MultiAction(29);
            InstanceBinding contextFactory3 = holder.contextFactory;
            WorkSchedulerBinding workScheduler = new WorkSchedulerBinding(contextFactory3, storeProvider, callback, 23, false);
            ValueProvider baseProvider = holder.baseProvider;
            ValueProvider registryProvider = holder.registryProvider;
            SchedulerBinding scheduler = new SchedulerBinding(0);
            scheduler.baseProvider = baseProvider;
            scheduler.registryProvider = registryProvider;
            scheduler.schedulerFactory = workScheduler;
            scheduler.storeProvider = storeProvider;
            scheduler.guardProvider = storeProvider;
            UploaderBinding uploader = new UploaderBinding(contextFactory3, registryProvider, storeProvider, workScheduler, baseProvider, storeProvider, storeProvider);
            InitializerBinding initializer = new InitializerBinding(baseProvider, storeProvider, workScheduler, storeProvider, 20);
            holder.runtimeProvider = Providers.cached(new RuntimeBinding(scheduler, uploader, initializer));
            return holder;
        }
        // Reached only when context1 is null; the null return comes after the failure call.
        Require.failWith(Context.class.getCanonicalName(), " must be set");
        return null;
    }
}
