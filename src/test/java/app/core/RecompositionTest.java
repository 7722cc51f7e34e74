package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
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
}
