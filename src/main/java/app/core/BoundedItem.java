/*
 * A BaseItem that also reports an int size.
 */
package app.core;

public interface BoundedItem extends BaseItem {
    int size();
}
