/*
 * The content type of an item of a lazy list of paragraphs: all items share one type, so the
 * result is null.
 */
package app.core;

import java.util.List;

public final class ItemTypeBlock implements Transform {
    public final int kind;
    public final List items;

    public ItemTypeBlock(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object transform(Object index) {
        return null;
    }
}
