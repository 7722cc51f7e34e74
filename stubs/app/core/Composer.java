/*
 * Stand-in for the Compose runtime's composer. It runs composable bodies against a tree of groups
 * kept by position: each group has its key (and data key), its remembered slots, its child groups,
 * the node it emits and the restart scope that can run it again. Groups are matched by key where
 * the body starts them; those that a pass no longer starts are dropped and their remembered values
 * forgotten. Nodes are created by the factories the bodies pass and set up through their setters;
 * when a node group ends, its children are brought in line with the groups below it through the
 * NodeApplier. Restart scopes record the states that their body reads, so that a change to one of
 * them runs that scope again. UiComposer, GroupComposer, ComposerImpl and gf0 are the other names
 * the screens use for it; gf0 is the class that is made. Members called by letter call the full
 * ones.
 */
package app.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class Composer {
    // Marks a slot that holds no remembered value yet.
    public static final EmptyMarker EMPTY = EmptyMarker.EMPTY;

    // The composer that is running a body on the main thread, for calls that get no composer.
    public static Composer current;
    // The thread a pass runs on.
    volatile Thread thread;

    static final int NODE_KEY = 125;
    static final int DEFAULTS_KEY = -127;
    static final int PROVIDER_KEY = 201;
    static final int REUSE_KEY = 207;

    // inserting is also read as S, and the compound key hash under several names.
    public boolean inserting;
    public boolean S;
    public long compoundKeyHash;
    public long T;
    public long compositeKeyHash;
    public long key;
    public long keyHash;
    public long compositionKey;
    public boolean reusing;
    public int reusingGroup = -1;
    public int pendingNodeCount;
    // The reader position the change-list writer (OpWriter) seeks to; this composer keeps no change list.
    public final PositionRange range = new PositionRange();

    public final CompositionCore composition;
    public final NodeApplier applier;
    final Group root = new Group(0, null);
    private final ArrayList<Frame> frames = new ArrayList<>();
    private boolean defaultsInvalid;
    private hl2 rootLocals;

    final ArrayList<Object> remembered = new ArrayList<>();
    final ArrayList<Object> forgotten = new ArrayList<>();
    final ArrayList<Object> sideEffects = new ArrayList<>();

    public Composer(CompositionCore composition, NodeApplier applier) {
        this.composition = composition;
        this.applier = applier;
        root.isNode = true;
        root.node = applier.getCurrent();
        root.attached = new ArrayList<>();
        root.owner = root;
    }

    // One group of the tree.
    static final class Group {
        final int key;
        final Object dataKey;
        Group parent;
        final ArrayList<Group> children = new ArrayList<>(0);
        final ArrayList<Object> slots = new ArrayList<>(0);
        boolean isNode;
        Object node;
        ArrayList<Object> attached;
        RecomposeScope scope;
        // Locals and key hash in effect where the group starts, and the node group holding its nodes.
        hl2 locals;
        long hashBefore;
        Group owner;

        Group(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }

        int depth() {
            int d = 0;
            for (Group g = parent; g != null; g = g.parent) {
                d++;
            }
            return d;
        }
    }

    // Where the composer stands inside one open group.
    static final class Frame {
        Group group;
        int child;
        int slot;
        boolean inserting;
        long hash;
        hl2 locals;
        boolean providersInvalid;
        Group owner;
        RecomposeScope scope;
        Set<Object> oldReads;
        // Whether the last slot call read the slot that an update then replaces.
        boolean lastRead;
        // Whether the restart scope of this frame was invalid as it started: its body then runs.
        boolean forced;
    }

    static Set<Object> identitySet() {
        return java.util.Collections.newSetFromMap(new IdentityHashMap<>());
    }

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private void sync(Frame f) {
        inserting = f.inserting;
        S = f.inserting;
        compoundKeyHash = f.hash;
        T = f.hash;
        compositeKeyHash = f.hash;
        key = f.hash;
        keyHash = f.hash;
        compositionKey = f.hash;
    }

    // ---- passes, called by CompositionCore ----

    final void composeRoot(Object content, hl2 locals) {
        Frame f = new Frame();
        f.group = root;
        f.locals = locals;
        // New locals from the parent context must reach every reader, so nothing is skipped.
        f.providersInvalid = rootLocals != null && !rootLocals.equals(locals);
        rootLocals = locals;
        f.owner = root;
        // Reads outside any restart group run the whole content again.
        RecomposeScope scope = composition.rootScope;
        f.scope = scope;
        f.oldReads = scope.reads;
        scope.reads = identitySet();
        scope.invalid = false;
        composition.validated(scope);
        frames.add(f);
        sync(f);
        Composer previous = current;
        current = this;
        thread = Thread.currentThread();
        try {
            start(100, content == null ? null : content.getClass(), false);
            if (content != null) {
                invokeContent(content, this, 0);
            }
            end();
            trimChildren(root, f.child);
            reconcile(root);
            composition.recordReads(scope, f.oldReads);
        } finally {
            current = previous;
            frames.clear();
        }
    }

    // Runs one restart scope again at the place of its group.
    final void recomposeScope(RecomposeScope scope) {
        Group g = scope.group;
        Group parent = g.parent;
        int index = parent == null ? -1 : parent.children.indexOf(g);
        Object block = scope.restartBlock();
        if (index < 0 || block == null) {
            return;
        }
        Frame f = new Frame();
        f.group = parent;
        f.child = index;
        f.slot = parent.slots.size();
        f.hash = g.hashBefore;
        f.locals = g.locals;
        f.owner = g.owner;
        frames.add(f);
        sync(f);
        Composer previous = current;
        current = this;
        thread = Thread.currentThread();
        try {
            invokeContent(block, this, 1);
            reconcile(g.owner);
        } finally {
            current = previous;
            frames.clear();
        }
    }

    // ---- groups ----

    private Group start(int key, Object dataKey, boolean node) {
        Frame f = top();
        Group g = null;
        boolean ins = f.inserting;
        if (!ins) {
            ArrayList<Group> ch = f.group.children;
            for (int i = f.child; i < ch.size(); i++) {
                Group c = ch.get(i);
                if (c.key == key && Objects.equals(c.dataKey, dataKey)) {
                    if (i != f.child) {
                        ch.remove(i);
                        ch.add(f.child, c);
                    }
                    g = c;
                    break;
                }
            }
            ins = g == null;
        }
        if (g == null) {
            g = new Group(key, dataKey);
            g.parent = f.group;
            g.isNode = node;
            f.group.children.add(f.child, g);
        }
        f.child++;
        g.locals = f.locals;
        g.hashBefore = f.hash;
        g.owner = f.owner;
        Frame n = new Frame();
        n.group = g;
        n.inserting = ins;
        n.hash = Long.rotateLeft(f.hash, 3) ^ (dataKey != null ? dataKey.hashCode() : key);
        n.locals = f.locals;
        n.providersInvalid = f.providersInvalid;
        n.owner = node ? g : f.owner;
        frames.add(n);
        sync(n);
        return g;
    }

    private void end() {
        Frame f = frames.remove(frames.size() - 1);
        Group g = f.group;
        trimChildren(g, f.child);
        trimSlots(g, f.slot);
        if (g.isNode) {
            reconcile(g);
        }
        if (!frames.isEmpty()) {
            sync(top());
        }
    }

    private void trimChildren(Group g, int count) {
        while (g.children.size() > count) {
            dispose(g.children.remove(g.children.size() - 1));
        }
    }

    private void trimSlots(Group g, int count) {
        while (g.slots.size() > count) {
            forget(g.slots.remove(g.slots.size() - 1));
        }
    }

    // Drops a group that no pass starts any more: its remembered values are forgotten and its
    // restart scope stops receiving invalidations.
    final void dispose(Group g) {
        for (int i = g.children.size() - 1; i >= 0; i--) {
            dispose(g.children.get(i));
        }
        for (int i = g.slots.size() - 1; i >= 0; i--) {
            forget(g.slots.get(i));
        }
        if (g.scope != null) {
            composition.release(g.scope);
        }
    }

    private void forget(Object value) {
        if (value instanceof KeyedHolder) {
            forgotten.add(((KeyedHolder) value).key);
        } else if (value instanceof CompositionCore) {
            forgotten.add(value);
        }
    }

    // Brings the children of a node in line with the nodes of the groups below it.
    private void reconcile(Group ng) {
        ArrayList<Object> desired = new ArrayList<>();
        collectNodes(ng, desired);
        ArrayList<Object> cur = ng.attached;
        if (cur == null || sameNodes(cur, desired)) {
            return;
        }
        composition.beginChanges();
        boolean isRoot = ng == root;
        if (!isRoot) {
            applier.down(ng.node);
        }
        IdentityHashMap<Object, Boolean> wanted = new IdentityHashMap<>();
        for (Object o : desired) {
            wanted.put(o, Boolean.TRUE);
        }
        for (int i = cur.size() - 1; i >= 0; i--) {
            if (!wanted.containsKey(cur.get(i))) {
                applier.remove(i, 1);
                cur.remove(i);
            }
        }
        for (int i = 0; i < desired.size(); i++) {
            Object d = desired.get(i);
            if (i < cur.size() && cur.get(i) == d) {
                continue;
            }
            int j = -1;
            for (int k = i + 1; k < cur.size(); k++) {
                if (cur.get(k) == d) {
                    j = k;
                    break;
                }
            }
            if (j >= 0) {
                applier.move(j, i, 1);
                cur.remove(j);
                cur.add(i, d);
            } else {
                applier.insertTopDown(i, d);
                applier.insertBottomUp(i, d);
                cur.add(i, d);
            }
        }
        if (!isRoot) {
            applier.up();
        }
    }

    private static boolean sameNodes(List<Object> a, List<Object> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }

    private static void collectNodes(Group g, ArrayList<Object> out) {
        for (Group c : g.children) {
            if (c.isNode) {
                if (c.node != null) {
                    out.add(c.node);
                }
            } else {
                collectNodes(c, out);
            }
        }
    }

    public final void startGroup(int key) {
        start(key, null, false);
    }

    public final void startGroup(int key, Object dataKey) {
        start(key, dataKey, false);
    }

    public final void endGroup() {
        end();
    }

    // Some callers pass whether the group holds a node; the group knows that itself.
    public final void endGroup(boolean node) {
        end();
    }

    public final void end(boolean node) {
        end();
    }

    public final void startReplaceGroup(int key) {
        start(key, null, false);
    }

    public final void startReplaceableGroup(int key) {
        start(key, null, false);
    }

    public final void endReplaceGroup() {
        end();
    }

    public final void endReplaceableGroup() {
        end();
    }

    public final void endReplaceableGroup(boolean node) {
        end();
    }

    public final void startMovableGroup(int key, Object dataKey) {
        start(key, dataKey, false);
    }

    public final void endMovableGroup() {
        end();
    }

    public final void startGroupWithKey(int key, Object dataKey) {
        start(key, dataKey, false);
    }

    public final void startReusableGroup(int key, Object dataKey) {
        start(key, dataKey, false);
    }

    public final void startReusableGroup(Object dataKey) {
        start(REUSE_KEY, dataKey, false);
    }

    public final void endReusableGroup() {
        end();
    }

    // Keys of movable groups made of two values.
    public final Object changedKey(Object left, Object right) {
        return joinKey(left, right);
    }

    public static Object joinKey(Object left, Object right) {
        if (left == null) {
            return right;
        }
        if (right == null) {
            return left;
        }
        return new JoinedKey(left, right);
    }

    static final class JoinedKey {
        final Object left;
        final Object right;

        JoinedKey(Object left, Object right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof JoinedKey && Objects.equals(left, ((JoinedKey) o).left) && Objects.equals(right, ((JoinedKey) o).right);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(left) * 31 + Objects.hashCode(right);
        }
    }

    // Keeps what the current group holds from the last pass without running it.
    public final void skipToGroupEnd() {
        Frame f = top();
        f.child = f.group.children.size();
        f.slot = f.group.slots.size();
        if (f.scope != null && f.oldReads != null) {
            f.scope.reads.addAll(f.oldReads);
            f.oldReads = null;
        }
    }

    public final void skipReaderToGroupEnd() {
        skipToGroupEnd();
    }

    // Keeps the next child group as it is.
    public final void skipCurrentGroup() {
        Frame f = top();
        if (!f.inserting && f.child < f.group.children.size()) {
            f.child++;
        }
    }

    public final boolean getSkipping() {
        Frame f = top();
        if (f.inserting || reusing || f.providersInvalid) {
            return false;
        }
        for (int i = frames.size() - 1; i >= 0; i--) {
            Frame s = frames.get(i);
            if (s.scope != null) {
                return !s.forced && !s.scope.invalid;
            }
        }
        return false;
    }

    public final boolean isSkipping() {
        return getSkipping();
    }

    // Whether a body runs: when its parameters changed or the group cannot be skipped.
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || !getSkipping();
    }

    public final boolean shouldExecute(boolean parametersChanged, int flags) {
        return parametersChanged || !getSkipping();
    }

    public final boolean shouldCompose(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final boolean shouldRecompose(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final boolean shouldRender(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    // The opposite question: whether the body may be skipped.
    public final boolean shouldSkip(int flags, boolean parametersChanged) {
        return !shouldExecute(flags, parametersChanged);
    }

    // ---- defaults ----

    public final void startDefaults() {
        start(DEFAULTS_KEY, null, false);
    }

    public final void endDefaults() {
        end();
    }

    public final boolean getDefaultsInvalid() {
        return top().providersInvalid || defaultsInvalid;
    }

    // ---- restart scopes ----

    public final gf0 startRestartGroup(int key) {
        Group g = start(key, null, false);
        RecomposeScope scope = g.scope;
        if (scope == null) {
            scope = new gu2();
            scope.group = g;
            scope.composition = composition;
            g.scope = scope;
        }
        Frame f = top();
        f.scope = scope;
        f.oldReads = scope.reads;
        scope.reads = identitySet();
        f.forced = scope.invalid;
        scope.invalid = false;
        composition.validated(scope);
        return (gf0) this;
    }

    public final gu2 endRestartGroup() {
        Frame f = top();
        gu2 scope = (gu2) f.scope;
        end();
        if (scope != null) {
            composition.recordReads(scope, f.oldReads);
        }
        return scope;
    }

    final RecomposeScope currentScope() {
        for (int i = frames.size() - 1; i >= 0; i--) {
            RecomposeScope s = frames.get(i).scope;
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    public final RecomposeScope getRecomposeScope() {
        return currentScope();
    }

    // Called by the snapshot read observer while this composer runs a body.
    final void recordRead(Object state) {
        if (frames.isEmpty()) {
            return;
        }
        RecomposeScope scope = currentScope();
        if (scope != null) {
            scope.reads.add(state);
        }
    }

    // ---- remembered slots ----

    public final Object rememberedValue() {
        Frame f = top();
        f.lastRead = true;
        if (f.inserting) {
            f.slot++;
            return EMPTY;
        }
        ArrayList<Object> s = f.group.slots;
        Object v = f.slot < s.size() ? s.get(f.slot) : EMPTY;
        f.slot++;
        return v instanceof KeyedHolder ? ((KeyedHolder) v).key : v;
    }

    public final Object nextSlot() {
        return rememberedValue();
    }

    public final Object nextSlotForCache() {
        return rememberedValue();
    }

    // A remembered observer is held in a KeyedHolder, so that only it is told when its slot leaves,
    // not a key that changed() keeps and that may be the same object (a remembered scope handed on).
    public final void updateRememberedValue(Object value) {
        Object old = store(value instanceof RememberObserver ? new KeyedHolder(value) : value);
        if ((old instanceof KeyedHolder ? ((KeyedHolder) old).key : old) != value) {
            forget(old);
            if (value instanceof RememberObserver) {
                remembered.add(value);
            }
        }
    }

    public final void updateValue(Object value) {
        Object old = store(value);
        if (old != value) {
            forget(old);
        }
    }

    public final void updateCachedValue(Object value) {
        updateRememberedValue(value);
    }

    private Object store(Object value) {
        Frame f = top();
        int index = f.slot - 1;
        // Inserting code may store without reading first; the value then takes the next slot.
        if (!f.lastRead) {
            index = f.slot++;
        }
        f.lastRead = false;
        ArrayList<Object> s = f.group.slots;
        while (s.size() <= index) {
            s.add(EMPTY);
        }
        return s.set(index, value);
    }

    public final boolean changed(Object value) {
        Object n = nextSlot();
        if (n == EMPTY || !Objects.equals(n, value)) {
            updateValue(value);
            return true;
        }
        return false;
    }

    public final boolean changedInstance(Object value) {
        Object n = nextSlot();
        if (n != value) {
            updateValue(value);
            return true;
        }
        return false;
    }

    public final boolean changedRef(Object value) {
        return changedInstance(value);
    }

    public final boolean changedValue(Object value) {
        return changed(value);
    }

    public final boolean changed(int value) {
        return changed((Object) value);
    }

    public final boolean changed(long value) {
        return changed((Object) value);
    }

    public final boolean changed(float value) {
        return changed((Object) value);
    }

    public final boolean changed(double value) {
        return changed((Object) value);
    }

    public final boolean changed(boolean value) {
        return changed((Object) value);
    }

    public final boolean changed(char value) {
        return changed((Object) value);
    }

    public final boolean changed(byte value) {
        return changed((Object) value);
    }

    public final boolean changed(short value) {
        return changed((Object) value);
    }

    public final boolean changedInt(int value) {
        return changed((Object) value);
    }

    public final boolean changedLong(long value) {
        return changed((Object) value);
    }

    public final boolean changedFloat(float value) {
        return changed((Object) value);
    }

    public final boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    // ---- nodes ----

    public final void startNode() {
        start(NODE_KEY, null, true);
    }

    public final void startReusableNode() {
        start(NODE_KEY, null, true);
    }

    public final void createNode(Object factory) {
        Group g = top().group;
        g.node = makeNode(factory);
        g.attached = new ArrayList<>();
    }

    public final void emitNode(Object factory) {
        if (inserting) {
            createNode(factory);
        } else {
            useNode();
        }
    }

    public final void useNode() {
        Group g = top().group;
        if (g.node == null) {
            throw new IllegalStateException("No node to use");
        }
    }

    public final void reuseNode() {
        useNode();
    }

    public final void endNode() {
        end();
    }

    public final void endNode(boolean node) {
        end();
    }

    // The node of the group that is being set up.
    public final Object getCurrentNode() {
        return top().owner.node;
    }

    // Sets a value on the current node through its setter.
    public final void apply(Object value, Object setter) {
        composition.beginChanges();
        ((Function2) setter).invoke(getCurrentNode(), value);
    }

    static Object makeNode(Object factory) {
        if (factory instanceof Function0) {
            return ((Function0) factory).invoke();
        }
        if (factory instanceof NodeFactory) {
            return ((NodeFactory) factory).create();
        }
        throw new IllegalArgumentException("Not a node factory: " + factory);
    }

    static Object invokeContent(Object content, Composer composer, int changed) {
        return ((Function2) content).invoke(composer, changed);
    }

    // ---- composition locals ----

    public final hl2 currentCompositionLocalMap() {
        return top().locals;
    }

    public final hl2 getCurrentCompositionLocalMap() {
        return top().locals;
    }

    public final hl2 currentCompositionLocals() {
        return top().locals;
    }

    public final hl2 currentCompositionContext() {
        return top().locals;
    }

    public final hl2 currentLocals() {
        return top().locals;
    }

    public final hl2 currentLocalMap() {
        return top().locals;
    }

    public final hl2 currentContext() {
        return top().locals;
    }

    public final hl2 compositionContext() {
        return top().locals;
    }

    public final hl2 getCompositionContext() {
        return top().locals;
    }

    public final hl2 currentScopeMap() {
        return top().locals;
    }

    public final Object consume(CompositionLocal local) {
        return top().locals.read(local);
    }

    // Starts a group in which the given values are provided. When they differ from the last pass,
    // nothing inside may be skipped, so every reader sees the new values.
    public final void startProviders(ProvidedLocal[] values) {
        Frame parent = top();
        start(PROVIDER_KEY, null, false);
        Frame f = top();
        hl2 next = parent.locals.with(values);
        Object previous = rememberedValue();
        if (previous == EMPTY || !next.equals(previous)) {
            updateValue(next);
            if (!f.inserting) {
                f.providersInvalid = true;
            }
        } else {
            next = (hl2) previous;
        }
        f.locals = next;
    }

    public final void startProvider(ProvidedLocal value) {
        startProviders(new ProvidedLocal[] {value});
    }

    public final void endProviders() {
        end();
    }

    public final void endProvider() {
        end();
    }

    // ---- effects ----

    public final void recordSideEffect(Object effect) {
        sideEffects.add(effect);
    }

    public final CompositionCore getComposition() {
        return composition;
    }

    // This place in the composition as a context for compositions started from here (a dialog's,
    // a popup's, a lazy list item's): they see the locals here and are disposed with this place.
    public final CompositionContext rememberCompositionContext() {
        startGroup(206, hf0.e);
        Object kept = rememberedValue();
        df0 holder;
        if (kept instanceof df0) {
            holder = (df0) kept;
        } else {
            holder = new df0(new ef0((gf0) this, compoundKeyHash, false, false, null));
            updateRememberedValue(holder);
        }
        holder.J.f.setValue(currentCompositionLocalMap());
        endGroup();
        return holder.J;
    }

    public final kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return composition.recomposer.effectContext;
    }

    public final List getItems() {
        return new ArrayList<>(root.children);
    }

    // ---- the same members by letter ----

    public final boolean A() {
        return getDefaultsInvalid();
    }

    public final boolean D() {
        return getSkipping();
    }

    public final Object G(Object left, Object right) {
        return changedKey(left, right);
    }

    public final Object H() {
        return nextSlot();
    }

    public final Object P() {
        return rememberedValue();
    }

    public final boolean S(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final void V() {
        skipToGroupEnd();
    }

    public final void X() {
        startDefaults();
    }

    public final void Y(int key, Object dataKey) {
        startGroup(key, dataKey);
    }

    public final void Z(int key, Object dataKey) {
        startMovableGroup(key, dataKey);
    }

    public final void b0(int key) {
        startReplaceGroup(key);
    }

    public final boolean c(float value) {
        return changed(value);
    }

    public final gf0 c0(int key) {
        return startRestartGroup(key);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final boolean e(long value) {
        return changed(value);
    }

    public final void e0() {
        startReusableNode();
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final Object j(CompositionLocal local) {
        return consume(local);
    }

    public final void k(Object factory) {
        createNode(factory);
    }

    public final void k0(Object value) {
        updateRememberedValue(value);
    }

    public final hl2 l() {
        return currentCompositionLocalMap();
    }

    public final void n0() {
        useNode();
    }

    public final void p(boolean node) {
        end();
    }

    public final void q() {
        endDefaults();
    }

    public final gu2 t() {
        return endRestartGroup();
    }
}
