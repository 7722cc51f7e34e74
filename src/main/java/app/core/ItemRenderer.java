/*
 * One row of the companies list (ActionHandler2 15, the lazy list's item content: item scope,
 * index, composer, changed flags): the company's name over the user's role in it; a click hands
 * the company to onOpen.
 */
package app.core;

import androidx.compose.foundation.ClickableElement;
import java.util.List;
import kotlin.jvm.functions.Function4;

public final class ItemRenderer implements Function4 {
    public final List items;
    public final Transform onOpen;
    public final int kind;

    public ItemRenderer(List items, Transform onOpen, int kind) {
        this.items = items;
        this.onOpen = onOpen;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        Composer c = (Composer) composer;
        Attributes company = (Attributes) items.get((Integer) index);
        z72 click = EmptyModifier.INSTANCE.then(new ClickableElement(null, null, true, true, null, Role.Button,
                Buttons.supplier((Supplier2) () -> onOpen.transform(company))));
        ScreenKit.column(c, click, 2.0f, () -> {
            ScreenKit.text(c, company.name, ScreenKit.BODY);
            ScreenKit.text(c, company.role, ScreenKit.CAPTION);
        });
        return UnitValue.INSTANCE;
    }
}
