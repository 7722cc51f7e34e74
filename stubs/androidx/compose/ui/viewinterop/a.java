/*
 * Stand-in for Compose UI's AndroidView composable under its shrunk holder: the factory makes a
 * platform view once (from the composition's context), a layout node hosts it (the owner view
 * adds it as a child and lays it over the node, sized as the view measures itself within the
 * node's constraints), and update runs on the view at each composition.
 */
package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.view.View;
import app.core.AndroidLocals;
import app.core.Composer;
import app.core.ComposeHelper;
import app.core.Constraints;
import app.core.LayoutNode;
import app.core.Layouts;
import app.core.MeasurePolicy;
import app.core.Transform;
import app.core.UnitValue;
import app.core.z72;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class a {
    private a() {
    }

    private static Object call(Object block, Object argument) {
        return block instanceof Transform ? ((Transform) block).transform(argument) : ((Function1) block).invoke(argument);
    }

    private static int spec(int min, int max) {
        if (max == Constraints.INFINITY) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(max, min == max ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    public static void a(Object factory, z72 modifier, Object update, Object onRelease, Composer composer, int changed) {
        Object view = composer.rememberedValue();
        if (view == Composer.EMPTY) {
            view = call(factory, (Context) composer.consume(AndroidLocals.LocalContext));
            composer.updateRememberedValue(view);
        }
        final View platformView = (View) view;
        MeasurePolicy policy = (scope, measurables, constraints) -> {
            platformView.measure(spec(Constraints.minWidth(constraints), Constraints.maxWidth(constraints)),
                    spec(Constraints.minHeight(constraints), Constraints.maxHeight(constraints)));
            int width = Constraints.constrainWidth(constraints, platformView.getMeasuredWidth());
            int height = Constraints.constrainHeight(constraints, platformView.getMeasuredHeight());
            return scope.createDefault(width, height, null, placement -> UnitValue.INSTANCE);
        };
        Object setView = (Function2) (node, value) -> {
            LayoutNode layoutNode = (LayoutNode) node;
            layoutNode.interopView = (View) value;
            // A node already attached gets its view added now; otherwise the owner adds it on attach.
            if (layoutNode.owner instanceof android.view.ViewGroup && ((View) value).getParent() == null) {
                ((android.view.ViewGroup) layoutNode.owner).addView((View) value);
            }
            return kotlin.Unit.INSTANCE;
        };
        Layouts.layout(composer, modifier, policy, (Function2) (c, ch) -> {
            ComposeHelper.set(platformView, (Composer) c, setView);
            return kotlin.Unit.INSTANCE;
        });
        if (update != null) {
            call(update, platformView);
        }
    }
}
