/*
 * Stands in for a bundled list-provider interface: hands out the items for a position, or all
 * items for null.
 */
package app.core;

import java.util.List;

public interface ItemSource {
    List fetchItems(Integer index);
}
