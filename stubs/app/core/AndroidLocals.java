/*
 * Wraps a ComposeView's content in the composition locals of its owner view: context,
 * configuration, resources, the view, its density and layout direction, the lifecycle owner of the
 * view tree, and the view's haptic feedback, clipboard and link opener. AndroidCompositionLocals_androidKt names the same locals for the screens.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import com.torderel.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AndroidLocals {
    private AndroidLocals() {
    }

    public static final SlotFlow LocalContext = missing("LocalContext");
    public static final SlotFlow LocalConfiguration = missing("LocalConfiguration");
    public static final SlotFlow LocalResources = missing("LocalResources");
    public static final SlotFlow LocalView = missing("LocalView");
    // Null where no owner provides them: a node then keeps the owner's own density and direction.
    public static final SlotFlow LocalDensity = new SlotFlow(() -> null, 1);
    public static final SlotFlow LocalLayoutDirection = new SlotFlow(() -> null, 1);
    public static final SlotFlow LocalHapticFeedback = missing("LocalHapticFeedback");
    public static final SlotFlow LocalClipboard = missing("LocalClipboard");
    public static final SlotFlow LocalUriHandler = missing("LocalUriHandler");

    private static SlotFlow missing(String name) {
        return new SlotFlow(() -> {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        }, 1);
    }

    public static Object provide(ViewConfig owner, Object content) {
        return (Function2) (composer, changed) -> {
            provide(owner, content, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        };
    }

    public static void provide(ViewConfig owner, Object content, Composer composer, int changed) {
        View view = owner.getView();
        ProvidedLocal[] values = {
            LocalContext.provides(view.getContext()),
            LocalConfiguration.provides(view.getResources().getConfiguration()),
            LocalResources.provides(view.getResources()),
            LocalView.provides(view),
            LocalDensity.provides(owner.getDensity()),
            LocalLayoutDirection.provides(owner.root.layoutDirection),
            LifecycleLocals.local.provides(findLifecycleOwner(view)),
            LocalHapticFeedback.provides(new ClickFeedback(view)),
            LocalClipboard.provides(new ClipboardHandle(view.getContext())),
            LocalUriHandler.provides((uk) uri -> view.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))),
            vf0.d.provides(vf0.autofill(owner)),
            vf0.i.provides(new k91(owner)),
        };
        CompositionLocals.provide(values, content, composer, changed);
    }

    static LifecycleOwner findLifecycleOwner(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(R.id.view_tree_lifecycle_owner);
            if (owner instanceof LifecycleOwner) {
                return (LifecycleOwner) owner;
            }
        }
        return null;
    }
}
