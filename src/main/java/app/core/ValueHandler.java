/*
 * Runs one of three text-substitution actions on a Room as a Transform, chosen by kind. Kind 0
 * appends a restyled copy of the state's scope holder to a list. Kind 1 installs or updates the
 * substituted scale and its layout cache. Any other kind switches whether the substitution is
 * shown. Kind 1 and the other-kind action finish by invalidating layout and sending the text and
 * layout notifications.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.List;

public final class ValueHandler implements Transform {
    public final Room owner;
    public final int kind;
    public ValueHandler(Room owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object transform(Object input) {
        int kind = this.kind;
        Room owner = this.owner;
        switch (kind) {
            case 0: {
                // The input is the list to append to. The result is true only when a copy was
                // added and false when the state has no scope holder.
                List<ScopeHolder> out = (List<ScopeHolder>) input;
                ScopeHolder sh = owner.getState().cachedResult;
                ScopeHolder result;
                if (sh != null) {
                    Settings2 settings = sh.settings;
                    Provider provider = owner.styleProvider;
                    // The copy keeps every settings field but replaces the style. The new style is
                    // owner.textStyle copied with the provider's value, or with Constants2.DEFAULT
                    // when no provider is set; the other copy arguments are passed as given.
                    TextStyle newStyle = TextStyle.copy(owner.textStyle,
                            provider != null ? provider.get() : Constants2.DEFAULT,
                            0L, null, null, 0L, 0, 0L, 16777214);
                    Settings2 newSettings = new Settings2(
                            settings.text, newStyle,
                            settings.placeholders, settings.maxLines, settings.softWrap,
                            settings.overflow, settings.density, settings.layoutDirection,
                            settings.fontFamilyResolver, settings.constraints);
                    ScopeHolder copy = new ScopeHolder(newSettings, sh.layout, sh.size);
                    out.add(copy);
                    result = copy;
                } else {
                    result = null;
                }
                return result != null;
            }
            case 1: {
                DensityScale scale = (DensityScale) input;
                TextSubstitutionValue existing = owner.textSubstitution;
                List emptyPlaceholders = EmptyList.INSTANCE;
                // An existing substitution changes only when the new scale differs. Its cache, if
                // any, is then updated with the owner's current style, font resolver, overflow,
                // wrapping and line limits, and no placeholders.
                if (existing != null) {
                    if (!Equality.areEqual(scale, existing.substitution)) {
                        existing.substitution = scale;
                        MultiParagraphLayoutCache cache = existing.layoutCache;
                        if (cache != null) {
                            TextStyle style = owner.textStyle;
                            TextMeasureOptions fontFamilyResolver = owner.fontFamilyResolver;
                            int overflow = owner.overflow;
                            boolean softWrap = owner.softWrap;
                            int maxLines = owner.maxLines;
                            int minLines = owner.minLines;
                            List placeholders = emptyPlaceholders;
                            cache.update(scale, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines, placeholders);
                        }
                    }
                } else {
                    // On first use this builds the value and a new cache from the same parameters
                    // and binds the cache to the state's density.
                    TextSubstitutionValue value = new TextSubstitutionValue(owner.text, scale);
                    int overflow = owner.overflow;
                    TextStyle style = owner.textStyle;
                    TextMeasureOptions fontFamilyResolver = owner.fontFamilyResolver;
                    boolean softWrap = owner.softWrap;
                    int maxLines = owner.maxLines;
                    int minLines = owner.minLines;
                    List placeholders = emptyPlaceholders;
                    MultiParagraphLayoutCache cache = new MultiParagraphLayoutCache(
                            scale, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines, placeholders);
                    Density density = owner.getState().density;
                    cache.setDensity(density);
                    value.layoutCache = cache;
                    owner.textSubstitution = value;
                }
                // Layout is invalidated and both notifications are sent even when the scale was
                // equal, and the result is always TRUE.
                TaskRequestUtils.invalidateLayout(owner);
                Notifier.notifyTextChanged(owner);
                Notifier.notifyLayoutChanged(owner);
                return Boolean.TRUE;
            }
            default: {
                Object arg = input;
                boolean showing = (Boolean) arg;
                TextSubstitutionValue sub = owner.textSubstitution;
                boolean result;
                // Without a substitution nothing happens and the result is false.
                if (sub == null) {
                    result = false;
                } else {
                    // The listener sees the substitution before the flag changes. textSubstitution
                    // is read again afterwards, and the flag is set only if it is still present.
                    Transform listener = owner.substitutionListener;
                    if (listener != null) listener.transform(sub);
                    TextSubstitutionValue current = owner.textSubstitution;
                    if (current != null) current.isShowingSubstitution = showing;
                    TaskRequestUtils.invalidateLayout(owner);
                    Notifier.notifyTextChanged(owner);
                    Notifier.notifyLayoutChanged(owner);
                    result = true;
                }
                return result;
            }
        }
    }
}
