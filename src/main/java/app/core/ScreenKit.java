/*
 * The few building blocks the app's own screens, rows and buttons are drawn with: columns and rows
 * of nodes, texts, buttons, text fields, check rows, dividers and a confirmation dialog, plus
 * remember and group shortcuts. Every block runs in the caller's composition with the composer it
 * is given; children are emitted by the Runnable passed in.
 */
package app.core;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenKit {
    public static final int BODY = 0;
    public static final int TITLE = 1;
    public static final int CAPTION = 2;
    public static final int LABEL = 3;

    private ScreenKit() {
    }

    /** The value remembered at this place, made by init on the first pass. */
    public static Object remember(Composer c, Function0 init) {
        Object value = c.rememberedValue();
        if (value == Composer.EMPTY) {
            value = init.invoke();
            c.updateRememberedValue(value);
        }
        return value;
    }

    /** A state remembered at this place, starting at initial. */
    public static ParcelableMutableState state(Composer c, Object initial) {
        return (ParcelableMutableState) remember(c, () -> new ParcelableMutableState(initial, SnapshotMutationPolicy.STRUCTURAL));
    }

    /** Runs content in a group of its own, so that a branch that comes and goes keeps its slots apart. */
    public static void group(Composer c, int key, Runnable content) {
        c.startReplaceGroup(key);
        content.run();
        c.endGroup(false);
    }

    /** Runs content in a group that moves with key, as list rows do when the list changes. */
    public static void keyed(Composer c, Object key, Runnable content) {
        c.startMovableGroup(-1011406131, key);
        content.run();
        c.endMovableGroup();
    }

    private static void node(Composer c, z72 modifier, Object policy, Runnable content) {
        c.startReusableNode();
        if (c.inserting) {
            c.createNode(ComposeNodeDefaults.Constructor);
        } else {
            c.useNode();
        }
        ComposeHelper.set(policy, c, ComposeNodeDefaults.SetMeasurePolicy);
        ComposeHelper.set(c.currentCompositionLocalMap(), c, ComposeNodeDefaults.SetCompositionLocalMap);
        ComposeHelper.set(ComposeUi.materializeModifier(c, modifier == null ? EmptyModifier.INSTANCE : modifier), c, ComposeNodeDefaults.SetModifier);
        content.run();
        c.endNode();
    }

    /** Children one below the other, spacing dp apart. */
    public static void column(Composer c, z72 modifier, float spacing, Runnable content) {
        node(c, modifier, BoxMeasurePolicyFactory.columnMeasurePolicy(
                new SpacedArrangement(spacing, new SpacingAlignment(1, (byte) 0)), Alignment.Start, c, 6), content);
    }

    /** Children side by side, spacing dp apart, centred vertically. */
    public static void row(Composer c, z72 modifier, float spacing, Runnable content) {
        node(c, modifier, RowLayout.rowMeasurePolicy(
                new SpacedArrangement(spacing, new ArrangementAlignment(1, (byte) 0)), Alignment.CENTER_VERTICALLY, c, 54), content);
    }

    /** A text in the body, title, caption or label size; color 0 takes the content colour around it. */
    public static void text(Composer c, String text, int kind, long color, z72 modifier) {
        float size = kind == TITLE ? 18.0f : kind == CAPTION ? 12.0f : kind == LABEL ? 14.0f : 16.0f;
        TextStyle style = new TextStyle(color == 0L ? ((za0) c.consume(mi0.a)).a : color, TextUnits.sp(size), null, TextStyle.UNSET, null,
                TextUnits.UNSPECIFIED, Colors.UNSPECIFIED, null, TextStyle.UNSET, TextStyle.UNSET, TextUnits.UNSPECIFIED, null);
        xo1.d(text, modifier, style, 1, true, Integer.MAX_VALUE, 1, c, 0);
    }

    /** The string resource id in the composition's locale. */
    public static String string(Composer c, int id) {
        return ((android.content.res.Resources) c.consume(AndroidCompositionLocals_androidKt.LocalResources)).getString(id);
    }

    public static void text(Composer c, String text, int kind) {
        text(c, text, kind, 0L, null);
    }

    public static z72 tag(String tag) {
        return androidx.compose.ui.platform.a.a(EmptyModifier.INSTANCE, tag);
    }

    public static z72 fillWidth() {
        return androidx.compose.foundation.layout.d.e(EmptyModifier.INSTANCE, 1.0f);
    }

    private static Supplier2 supplier(Function0 f) {
        return f instanceof Supplier2 ? (Supplier2) f : f::invoke;
    }

    /** A label for a button or field, drawn as the button's content. */
    static final class Label implements Function2, Function3 {
        final String text;

        Label(String text) {
            this.text = text;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            ScreenKit.text((Composer) composer, text, LABEL);
            return UnitValue.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            return invoke(composer, changed);
        }
    }

    /** A button's or field's label read from a string resource when it is drawn. */
    public static final class ResourceLabel implements Function2, Function3 {
        final int labelRes;

        public ResourceLabel(int labelRes) {
            this.labelRes = labelRes;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            Composer c = (Composer) composer;
            ScreenKit.text(c, string(c, labelRes), LABEL);
            return UnitValue.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            return invoke(composer, changed);
        }
    }

    public static final int FILLED = 0;
    public static final int OUTLINED = 1;
    public static final int PLAIN = 2;

    /** A button of the given style showing label; tag, when given, names it for lookups. */
    public static void button(Composer c, int style, String label, boolean enabled, String tag, Function0 onClick) {
        button(c, style, label, enabled, tag, onClick, null);
    }

    /** One of a few choices (a kind or a tab): filled while selected, else outlined, in a chip's narrower padding. */
    public static void choice(Composer c, boolean selected, String label, String tag, Function0 onClick) {
        button(c, selected ? FILLED : OUTLINED, label, true, tag, onClick, ChipDefaults.smallPadding);
    }

    private static void button(Composer c, int style, String label, boolean enabled, String tag, Function0 onClick, DrawPadding padding) {
        z72 modifier = tag == null ? EmptyModifier.INSTANCE : tag(tag);
        ContentBlock content = Lambdas.composable(-1795433101, new Label(label), c);
        Supplier2 click = supplier(onClick);
        if (style == PLAIN) {
            ColorUtils.TextButton(click, modifier, enabled, padding, null, null, content, c, 805306368, 504);
        } else if (style == OUTLINED) {
            ColorUtils.OutlinedButton(click, modifier, enabled, padding, null, null, content, c, 805306368, 504);
        } else {
            Buttons.button(click, modifier, enabled, null, null, null, padding, content, c, Buttons.FILLED);
        }
    }

    /** A single-line outlined text field with a label, tagged when tag is given. */
    public static void textField(Composer c, String value, String label, boolean enabled, String tag, Function1 onValueChange) {
        z72 modifier = tag == null ? fillWidth() : androidx.compose.ui.platform.a.a(fillWidth(), tag);
        ContentBlock labelContent = Lambdas.composable(1931530719, new Label(label), c);
        TextFields.outlinedField(value, onValueChange, modifier, enabled, labelContent, c);
    }

    /** A row with a switch and its label; the switch reports each change through onToggle. */
    public static void switchRow(Composer c, String label, boolean checked, boolean enabled, String tag, Function1 onToggle) {
        row(c, fillWidth(), 8.0f, () -> {
            androidx.compose.material3.a.a(checked, onToggle, tag == null ? EmptyModifier.INSTANCE : tag(tag), enabled, null, c, 0, 104);
            text(c, label, BODY);
        });
    }

    public static void divider(Composer c) {
        ColorUtils.divider(null, 0.0f, 0L, c, 0, 7);
    }

    public static void progress(Composer c) {
        ProgressBars.linear(0.0f, 0, 6, 30, 0L, 0L, c, fillWidth());
    }

    /** The question message with a button that confirms it and one that takes it back. */
    public static void confirmRow(Composer c, String message, String confirmLabel, String dismissLabel, Function0 onConfirm, Function0 onDismiss) {
        column(c, fillWidth(), 4.0f, () -> {
            text(c, message, BODY);
            row(c, null, 8.0f, () -> {
                button(c, FILLED, confirmLabel, true, null, onConfirm);
                button(c, PLAIN, dismissLabel, true, null, onDismiss);
            });
        });
    }
}
