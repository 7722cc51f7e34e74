/*
 * The content of the compute template list: one lazy item per template, a button with the
 * template's name that hands the template to onSelect, disabled once the sheet is released. The
 * provision sheet (PodSheetLambda 0) hands it to its list as an ob1.
 */
package app.core;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class TemplateListAction implements Transform, ob1 {
    public final List templates;
    public final Map statuses;
    public final String selectedId;
    public final ThemeColors colors;
    public final boolean released;
    public final Transform onSelect;

    public TemplateListAction(List templates, Map statuses, String selectedId, ThemeColors colors, boolean released, Transform onSelect) {
        this.templates = templates;
        this.statuses = statuses;
        this.selectedId = selectedId;
        this.colors = colors;
        this.released = released;
        this.onSelect = onSelect;
    }

    @Override
    public Object h(Object scope) {
        return transform(scope);
    }

    @Override
    public Object invoke(Object scope) {
        return transform(scope);
    }

    @Override
    public Object transform(Object scope) {
        ((LazyListScope) scope).items(templates.size(), null, null, new ComposableBlock(-1153496541, (Function4) (item, index, composer, changed) -> {
            ComputeTemplate template = (ComputeTemplate) templates.get((Integer) index);
            long color = template.templateId.equals(selectedId) ? colors.accentColor : colors.titleColor;
            ContentFunction label = (receiver, c, flags) -> {
                TextViews.BasicField(template.displayNameEn, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 16378);
                return Unit.INSTANCE;
            };
            ColorUtils.clickableItem((Supplier2) () -> onSelect.transform(template), null, !released, null, null, null, label, (Composer) composer, 0, 0);
            return Unit.INSTANCE;
        }, true));
        return UnitValue.INSTANCE;
    }
}
