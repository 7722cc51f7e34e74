/*
 * Stand-in for Compose foundation's LazyColumn: runs the list content on a scope that records its
 * items, then composes every item, in order (reversed for reverseLayout) and each in a group
 * moving with its key, in a vertically scrolling column with the arrangement's spacing inside
 * the content padding. Every item is composed, on screen or not, and the list state is not
 * followed.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingKt;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyColumns {
    private LazyColumns() {
    }

    /** One item: its key (or null) and its content, with the index it has in its run (or -1). */
    private static final class Item {
        final Object key;
        final Object content;
        final int index;

        Item(Object key, Object content, int index) {
            this.key = key;
            this.content = content;
            this.index = index;
        }
    }

    private static final class Items implements dx1 {
        final List<Item> items = new ArrayList<>();

        @Override
        public void item(Object key, Object contentType, Object content) {
            items.add(new Item(key, content, -1));
        }

        @Override
        public void items(int count, Object key, Object contentType, Object itemContent) {
            for (int i = 0; i < count; i++) {
                items.add(new Item(key == null ? null : ((Function1) key).invoke(i), itemContent, i));
            }
        }
    }

    public static void column(Composer composer, z72 modifier, DrawPadding padding, boolean reverseLayout,
            Object arrangement, boolean scrollEnabled, Object content) {
        Items scope = new Items();
        ((Function1) content).invoke(scope);
        List<Item> items = scope.items;
        if (reverseLayout) {
            items = new ArrayList<>(items);
            Collections.reverse(items);
        }
        float spacing = arrangement instanceof SpacedArrangement ? ((SpacedArrangement) arrangement).space : 0.0f;
        z72 outer = modifier == null ? EmptyModifier.INSTANCE : modifier;
        if (scrollEnabled) {
            outer = Scrolling.verticalScroll(outer, ScrollModifiers.rememberScrollState(composer), true);
        }
        if (padding != null) {
            outer = PaddingKt.padding(outer, padding.start, padding.top, padding.end, padding.bottom, 0);
        }
        List<Item> shown = items;
        ScreenKit.column(composer, outer, spacing, () -> {
            for (Item item : shown) {
                Runnable body = () -> {
                    if (item.index >= 0) {
                        ((Function4) item.content).invoke(LayoutScopes.INSTANCE, item.index, composer, 0);
                    } else if (item.content instanceof Function3) {
                        ((Function3) item.content).invoke(LayoutScopes.INSTANCE, composer, 6);
                    } else {
                        LayoutScopes.invoke(item.content, composer);
                    }
                };
                if (item.key != null) {
                    ScreenKit.keyed(composer, item.key, body);
                } else {
                    body.run();
                }
            }
        });
    }
}
