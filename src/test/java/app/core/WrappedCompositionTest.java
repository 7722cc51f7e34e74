package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.torderel.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A view's composition follows the view tree's lifecycle: its content is composed once the
// lifecycle is created, and the composition is disposed when the lifecycle is destroyed.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WrappedCompositionTest {
    static final class Owner implements LifecycleOwner {
        final LifecycleHandle lifecycle = new LifecycleHandle(this);

        @Override
        public LifecycleHandle getLifecycle() {
            return lifecycle;
        }
    }

    int runs;

    @Test
    public void followsTheLifecycle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Owner lifecycleOwner = new Owner();
        ViewConfig view = new ViewConfig(activity);
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
        activity.setContentView(view);
        CompositionCore composition = new CompositionCore(new UiApplier(view.root), Recomposer.getMain());
        WrappedComposition wrapped = new WrappedComposition(view, composition);

        wrapped.setContent(new ComposableBlock(1, (Function2) (c, changed) -> {
            runs++;
            return Unit.INSTANCE;
        }, true));
        assertEquals(0, runs);

        lifecycleOwner.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        assertEquals(1, runs);

        lifecycleOwner.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        assertTrue(composition.isDisposed());
    }
}
