package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A write to a ParcelableMutableState runs again, at the next frame, only the scope that read it.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecompositionTest {
    static final class Node {
        String label;
        final List<Node> children = new ArrayList<>();
    }

    static final class TreeApplier extends AbstractApplier {
        TreeApplier(Node root) {
            super(root);
        }

        @Override
        public void insertTopDown(int index, Object instance) {
        }

        @Override
        public void insertBottomUp(int index, Object instance) {
            ((Node) current).children.add(index, (Node) instance);
        }

        @Override
        public void remove(int index, int count) {
            ((Node) current).children.subList(index, index + count).clear();
        }

        @Override
        public void move(int from, int to, int count) {
            List<Node> children = ((Node) current).children;
            List<Node> moved = new ArrayList<>(children.subList(from, from + count));
            children.subList(from, from + count).clear();
            children.addAll(from > to ? to : to - count, moved);
        }

        @Override
        protected void onClear() {
            ((Node) root).children.clear();
        }
    }

    static final NodeFactory NEW_NODE = Node::new;
    static final NodeSetter SET_LABEL = (node, value) -> {
        ((Node) node).label = (String) value;
        return Unit.INSTANCE;
    };

    int rootRuns;
    int labelRuns;

    // A restartable composable that emits one node labelled with the state's value.
    void label(ParcelableMutableState state, Composer composer, int changed) {
        composer = composer.startRestartGroup(7);
        labelRuns++;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NEW_NODE);
        } else {
            composer.useNode();
        }
        ComposeHelper.set("count " + state.getValue(), composer, SET_LABEL);
        composer.endNode();
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = (Function2) (c, flags) -> {
                label(state, (Composer) c, 1);
                return Unit.INSTANCE;
            };
        }
    }

    @Test
    public void stateChangeRecomposesItsReader() {
        ParcelableMutableState count = new ParcelableMutableState(0, SnapshotMutationPolicy.STRUCTURAL);
        Node root = new Node();
        CompositionCore composition = new CompositionCore(new TreeApplier(root), Recomposer.getMain());
        composition.setContent((Function2) (c, changed) -> {
            rootRuns++;
            label(count, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        assertEquals("count 0", root.children.get(0).label);

        count.setValue(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, root.children.size());
        assertEquals("count 1", root.children.get(0).label);
        assertEquals(1, rootRuns);
        assertEquals(2, labelRuns);
        composition.dispose();
        assertEquals(0, root.children.size());
    }

    static String labels(Node n) {
        StringBuilder sb = new StringBuilder();
        for (Node c : n.children) {
            sb.append(c.label);
            if (!c.children.isEmpty()) {
                sb.append("(").append(labels(c)).append(")");
            }
            sb.append(",");
        }
        return sb.toString();
    }

    static void node(Composer c, String label, Runnable children) {
        c.startNode();
        if (c.inserting) {
            c.createNode(NEW_NODE);
        } else {
            c.useNode();
        }
        ComposeHelper.set(label, c, SET_LABEL);
        if (children != null) {
            children.run();
        }
        c.endNode();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    // Groups match by key where the body starts them: a keyed item keeps its node and remembered
    // value when the list is reordered, and a branch that goes away takes its node with it.
    public void keyedGroupsMoveWithTheirKeys() {
        ParcelableMutableState show = new ParcelableMutableState(true, SnapshotMutationPolicy.STRUCTURAL);
        ParcelableMutableState items = new ParcelableMutableState(Arrays.asList("a", "b", "c"), SnapshotMutationPolicy.STRUCTURAL);
        List<Object> counters = new ArrayList<>();
        Node root = new Node();
        CompositionCore comp = new CompositionCore(new TreeApplier(root), Recomposer.getMain());
        comp.setContent((Function2) (cc, ch) -> {
            Composer c = (Composer) cc;
            node(c, "top", null);
            if ((Boolean) show.getValue()) {
                c.startReplaceGroup(1);
                node(c, "maybe", null);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(2);
                c.endReplaceGroup();
            }
            node(c, "list", () -> {
                for (Object it : (List) items.getValue()) {
                    c.startMovableGroup(5, it);
                    Object kept = c.rememberedValue();
                    if (kept == Composer.EMPTY) {
                        kept = new Object();
                        c.updateRememberedValue(kept);
                        counters.add(kept);
                    }
                    node(c, it + "#" + counters.indexOf(kept), null);
                    c.endMovableGroup();
                }
            });
            node(c, "bottom", null);
            return Unit.INSTANCE;
        });
        assertEquals("top,maybe,list(a#0,b#1,c#2,),bottom,", labels(root));
        Node aNode = root.children.get(2).children.get(0);
        show.setValue(false);
        items.setValue(Arrays.asList("c", "a", "d"));
        idle();
        assertEquals("top,list(c#2,a#0,d#3,),bottom,", labels(root));
        assertEquals(aNode, root.children.get(1).children.get(1));
        show.setValue(true);
        idle();
        assertEquals("top,maybe,list(c#2,a#0,d#3,),bottom,", labels(root));
        comp.dispose();
    }

    @Test
    // A new provided value reaches a reader inside the provider even when its own inputs are the same.
    public void providedValueReachesReaders() {
        SlotFlow local = new SlotFlow(() -> "default", 1);
        ParcelableMutableState value = new ParcelableMutableState("one", SnapshotMutationPolicy.STRUCTURAL);
        Node root = new Node();
        int[] childRuns = {0};
        Function2[] child = new Function2[1];
        child[0] = (cc, ch) -> {
            Composer c = ((Composer) cc).startRestartGroup(9);
            if (c.shouldExecute(((Integer) ch) & 1, false)) {
                childRuns[0]++;
                node(c, (String) c.consume(local), null);
            } else {
                c.skipToGroupEnd();
            }
            RecomposeScope s = c.endRestartGroup();
            if (s != null) {
                s.updateScope = (Function2) (c2, f) -> child[0].invoke(c2, 1);
            }
            return Unit.INSTANCE;
        };
        CompositionCore comp = new CompositionCore(new TreeApplier(root), Recomposer.getMain());
        comp.setContent((Function2) (cc, ch) -> {
            Composer c = (Composer) cc;
            CompositionLocals.provide(local.provides(value.getValue()), (Function2) (c2, f) -> child[0].invoke(c2, 0), c, 0);
            return Unit.INSTANCE;
        });
        assertEquals("one,", labels(root));
        value.setValue("two");
        idle();
        assertEquals("two,", labels(root));
        comp.dispose();
    }

    @Test
    // A remembered scope that a branch takes as a key is cancelled when its own place leaves, not
    // when the branch goes.
    public void rememberedScopeOutlivesABranchKeyedOnIt() {
        ParcelableMutableState show = new ParcelableMutableState(true, SnapshotMutationPolicy.STRUCTURAL);
        CoroutineScope[] scope = new CoroutineScope[1];
        CompositionCore comp = new CompositionCore(new TreeApplier(new Node()), Recomposer.getMain());
        comp.setContent((Function2) (cc, ch) -> {
            Composer c = (Composer) cc;
            scope[0] = (CoroutineScope) ScreenKit.remember(c, () -> Effects.rememberScope(c));
            c.startReplaceGroup((Boolean) show.getValue() ? 1 : 2);
            if ((Boolean) show.getValue()) {
                c.changedInstance(scope[0]);
            }
            c.endReplaceGroup();
            return Unit.INSTANCE;
        });
        show.setValue(false);
        idle();
        assertTrue(CoroutineScopeKt.isActive(scope[0]));
        comp.dispose();
        assertFalse(CoroutineScopeKt.isActive(scope[0]));
    }

    @Test
    // A composition stack's message lists its recorded frames, one "at" line each.
    public void compositionStackMessageListsFrames() {
        List<Object> frames = Arrays.asList(new ComposeNode("C(Row)", 2), new ComposeNode("C(Column)", null));
        assertEquals("Composition stack when thrown:\n\tat C(Row):2\n\tat C(Column)\n",
                new CompositionStackException(frames).getMessage());
    }
}
