/*
 * A list of options to pick one from: each option is a button labelled with its text, the selected
 * one filled; a click hands the option to onSelect.
 */
package app.core;

import java.util.List;

public final class ListPicker {
    private ListPicker() {
    }

    public static void options(List options, String selected, Transform onSelect, Composer composer, int changed) {
        ScreenKit.column(composer, EmptyModifier.INSTANCE, 4.0f, () -> {
            for (Object option : options) {
                String label = String.valueOf(option);
                ScreenKit.keyed(composer, option, () -> ScreenKit.button(composer,
                        label.equals(selected) ? ScreenKit.FILLED : ScreenKit.PLAIN, label, true, null, () -> {
                            onSelect.transform(option);
                            return UnitValue.INSTANCE;
                        }));
            }
        });
    }
}
