/*
 * Stands in for the list builder of Kotlin's standard library (buildList's receiver): a list that
 * is filled and then handed out read-only by build.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChangeSet extends ArrayList<Object> {
    public final List build() {
        return Collections.unmodifiableList(this);
    }
}
