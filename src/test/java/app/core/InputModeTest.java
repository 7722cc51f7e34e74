package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

// The view that hosts a composition follows the window's touch mode: its ViewTouchModeListener
// writes Keyboard or Touch into the view's input mode.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputModeTest {
    @Test
    public void touchModeChangesReachTheInputMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        view.setContent((Function2) (c, changed) -> Unit.INSTANCE);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        Object observer = view.owner.getViewTreeObserver();
        ReflectionHelpers.callInstanceMethod(observer, "dispatchOnTouchModeChanged", ClassParameter.from(boolean.class, false));
        assertEquals("Keyboard", view.owner.inputState.getValue().toString());
        ReflectionHelpers.callInstanceMethod(observer, "dispatchOnTouchModeChanged", ClassParameter.from(boolean.class, true));
        assertEquals("Touch", view.owner.inputState.getValue().toString());
    }
}
