/*
 * Flow and emit target that also answers membership queries and can be cleared.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface ItemCollection extends Flow, FlowCollector {
    boolean containsItem(Object object);
    void clearItems();
}
