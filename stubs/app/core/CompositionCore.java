/*
 * Stand-in for the Compose runtime's composition: one tree of groups and the nodes it emits
 * through a NodeApplier, hanging from a CompositionContext (the Recomposer, or a place in another
 * composition). A host makes one with its applier, gives it content (a composable taking the
 * composer and the changed flags) and disposes it when done. Changed states invalidate the scopes
 * that read them; the Recomposer then calls recompose at its next frame, which runs those scopes
 * again, outermost first, and then tells the applier onEndChanges if the tree changed. Remembered
 * values are told when they enter and leave the composition, and side effects run, after each
 * pass.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function0;

public class CompositionCore implements qf0 {
    public final NodeApplier applier;
    public final CompositionContext parent;
    public final Recomposer recomposer;
    public final gf0 composer;
    // The observers of the compositions made here (none in this stand-in).
    public final Object c0 = null;
    final RecomposeScope rootScope = new gu2();
    private final Object lock = new Object();
    // States by identity: a state's equals may follow its contents.
    private final IdentityHashMap<Object, HashSet<RecomposeScope>> readers = new IdentityHashMap<>();
    private final LinkedHashSet<RecomposeScope> invalid = new LinkedHashSet<>();
    private Object content;
    private boolean disposed;
    private boolean changing;
    private boolean composing;

    public CompositionCore(NodeApplier applier, CompositionContext parent) {
        this.applier = applier;
        this.parent = parent;
        this.recomposer = parent.getRecomposer();
        this.composer = new gf0(this, applier);
        rootScope.composition = this;
        recomposer.register(this);
        parent.registerComposition(this);
    }

    // Composes the given content at once, in place of any content set before.
    public final void setContent(Object content) {
        if (disposed) {
            throw new IllegalStateException("The composition is disposed");
        }
        this.content = content;
        synchronized (lock) {
            invalid.clear();
        }
        composing = true;
        try {
            composer.composeRoot(content, parent.getCompositionLocals());
        } finally {
            composing = false;
        }
        applyChanges();
    }

    public final boolean isDisposed() {
        return disposed;
    }

    public final boolean isComposing() {
        return composing;
    }

    public final boolean hasInvalidations() {
        synchronized (lock) {
            return !invalid.isEmpty();
        }
    }

    // Runs the invalid scopes, outermost first. A scope runs at most once here; one that is
    // invalidated again meanwhile waits for the next frame.
    public final void recompose() {
        if (disposed) {
            return;
        }
        HashSet<RecomposeScope> done = new HashSet<>();
        composing = true;
        try {
            while (true) {
                RecomposeScope next = null;
                synchronized (lock) {
                    for (RecomposeScope s : invalid) {
                        if (!done.contains(s) && (next == null || depth(s) < depth(next))) {
                            next = s;
                        }
                    }
                    if (next == null) {
                        break;
                    }
                    invalid.remove(next);
                }
                done.add(next);
                if (next.released) {
                    continue;
                }
                if (next == rootScope) {
                    composer.composeRoot(content, parent.getCompositionLocals());
                } else {
                    composer.recomposeScope(next);
                }
                next.invalid = false;
            }
        } finally {
            composing = false;
        }
        applyChanges();
    }

    private static int depth(RecomposeScope s) {
        return s.group == null ? -1 : s.group.depth();
    }

    final void beginChanges() {
        if (!changing) {
            changing = true;
            applier.onBeginChanges();
        }
    }

    // Tells remembered values that left or entered the composition, runs side effects, and ends
    // the applier's changes.
    private void applyChanges() {
        ArrayList<Object> forgotten = new ArrayList<>(composer.forgotten);
        ArrayList<Object> remembered = new ArrayList<>(composer.remembered);
        ArrayList<Object> effects = new ArrayList<>(composer.sideEffects);
        composer.forgotten.clear();
        composer.remembered.clear();
        composer.sideEffects.clear();
        for (int i = forgotten.size() - 1; i >= 0; i--) {
            Object o = forgotten.get(i);
            if (o instanceof RememberObserver) {
                ((RememberObserver) o).onForgotten();
            } else if (o instanceof CompositionCore) {
                ((CompositionCore) o).dispose();
            }
        }
        for (Object o : remembered) {
            ((RememberObserver) o).onRemembered();
        }
        for (Object o : effects) {
            if (o instanceof Function0) {
                ((Function0) o).invoke();
            } else {
                ((Runnable) o).run();
            }
        }
        if (changing) {
            changing = false;
            applier.onEndChanges();
        }
    }

    // Keeps, for each state, the scopes whose last pass read it.
    final void recordReads(RecomposeScope scope, Set<Object> oldReads) {
        synchronized (lock) {
            if (oldReads != null) {
                for (Object state : oldReads) {
                    if (!scope.reads.contains(state)) {
                        unlink(state, scope);
                    }
                }
            }
            for (Object state : scope.reads) {
                HashSet<RecomposeScope> set = readers.get(state);
                if (set == null) {
                    set = new HashSet<>();
                    readers.put(state, set);
                }
                set.add(scope);
            }
        }
    }

    private void unlink(Object state, RecomposeScope scope) {
        HashSet<RecomposeScope> set = readers.get(state);
        if (set != null) {
            set.remove(scope);
            if (set.isEmpty()) {
                readers.remove(state);
            }
        }
    }

    final void validated(RecomposeScope scope) {
        synchronized (lock) {
            invalid.remove(scope);
        }
    }

    final void release(RecomposeScope scope) {
        synchronized (lock) {
            scope.released = true;
            for (Object state : scope.reads) {
                unlink(state, scope);
            }
            invalid.remove(scope);
        }
    }

    final void invalidate(RecomposeScope scope) {
        synchronized (lock) {
            if (disposed || scope.released) {
                return;
            }
            scope.invalid = true;
            invalid.add(scope);
        }
        recomposer.scheduleFrame();
    }

    // Invalidates the scopes that read any of the changed states.
    final void statesChanged(Collection<?> changed) {
        ArrayList<RecomposeScope> hit = new ArrayList<>();
        synchronized (lock) {
            for (Object state : changed) {
                HashSet<RecomposeScope> set = readers.get(state);
                if (set != null) {
                    hit.addAll(set);
                }
            }
        }
        for (RecomposeScope scope : hit) {
            invalidate(scope);
        }
    }

    // Runs the whole content again, as after a change that every body may read.
    public final void invalidateAll() {
        invalidate(rootScope);
    }

    @Override
    public final void t() {
        invalidateAll();
    }

    public final void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        composer.dispose(composer.root);
        composer.root.children.clear();
        applyChanges();
        applier.clear();
        recomposer.unregister(this);
    }
}
