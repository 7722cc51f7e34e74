package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Looper;
import java.time.Duration;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

// A drop-down menu's layer (MenuLayerBlock) scales and fades along its TextHost transition on the
// frame clock: part way while the 120 ms tween runs, at the target once it ends.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MenuTransitionTest {
    @Test
    public void menuLayerFollowsItsTransition() {
        TransitionStateHolder menuState = new TransitionStateHolder(Boolean.FALSE);
        TextHost host = new TextHost(menuState, null, "DropDownMenu");
        ObjectPair floats = new ObjectPair(v -> new RoomSettings((Float) v), v -> ((RoomSettings) v).values[0]);
        TransitionContent scale = new TransitionContent(host, 0.8f, null, floats);
        TransitionContent alpha = new TransitionContent(host, 0f, null, floats);
        host.items.add(scale);
        host.items.add(alpha);
        MutableState origin = new StateBox();
        origin.setValue(0L);
        float[] drawn = new float[2];
        LayerScope layer = new LayerScope() {
            public void setAlpha(float value) {
                drawn[1] = value;
            }

            public void setScaleX(float value) {
                drawn[0] = value;
            }

            public void setScaleY(float value) {
            }

            public void setTransformOrigin(long value) {
            }
        };
        MenuLayerBlock block = new MenuLayerBlock(false, menuState, origin, scale, alpha);
        CompositionCore composition = new CompositionCore(new RecompositionTest.TreeApplier(new RecompositionTest.Node()), Recomposer.getMain());
        composition.setContent((Function2) (c, changed) -> {
            host.animateTo(menuState.targetState.getValue(), (Composer) c, 0);
            boolean shown = (Boolean) host.expected();
            scale.renderInactive(shown ? 1f : 0.8f, new AnimationStyle(120, 0, null));
            alpha.renderInactive(shown ? 1f : 0f, new AnimationStyle(120, 0, null));
            return Unit.INSTANCE;
        });
        menuState.targetState.setValue(Boolean.TRUE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70));
        block.transform(layer);
        assertTrue(drawn[0] > 0.8f && drawn[0] < 1f);
        assertEquals(Boolean.FALSE, host.getCurrentState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        block.transform(layer);
        assertEquals(1f, drawn[0], 0f);
        assertEquals(1f, drawn[1], 0f);
        assertEquals(Boolean.TRUE, host.getCurrentState());
        composition.dispose();
    }

    // A text classification menu action whose pending intent was cancelled is logged below API 34
    // too, as from 34 on, and the click still counts as handled.
    @Test
    public void cancelledClassificationActionIsHandledBelowApi34() {
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        intent.cancel();
        RemoteAction action = new RemoteAction(Icon.createWithData(new byte[1], 0, 1), "Call", "Call", intent);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            assertTrue(new TextClassificationMenuItemClickListener(action).onMenuItemClick(null));
            assertEquals(UnitValue.INSTANCE, new RequestHook(14, action).invoke());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
