/*
 * Stands in for the function that gives the composition stack frames above a group (ActionTask2
 * kind 19 appends them to the frames it collects).
 */
package app.core;

import java.util.List;

public interface NodeSource {
    List fetch(Integer groupKey);
}
