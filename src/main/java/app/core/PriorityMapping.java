/*
 * Keeps a two-way mapping between TaskPriority and integer codes: DEFAULT is 0, VERY_LOW 1 and
 * HIGHEST 2. At class load the reverse SparseArray is filled from the forward map, so both start
 * out in agreement.
 */
package app.core;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue = new SparseArray<>();
    public static final HashMap valueByPriority = new HashMap<>();

    static {
        Integer num = 0;
        valueByPriority.put(TaskPriority.DEFAULT, num);
        valueByPriority.put(TaskPriority.VERY_LOW, 1);
        valueByPriority.put(TaskPriority.HIGHEST, 2);
        for (TaskPriority priority : (Set<TaskPriority>) valueByPriority.keySet()) {
            priorityByValue.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
        }
    }

    /**
     * An unmapped code goes to Require.fail; null is returned only if that call returns.
     */
    public static TaskPriority fromValue(int i) {
        TaskPriority priority = (TaskPriority) priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        Require.fail(HashUtils.format("Unknown Priority for value ", i));
        return null;
    }

    /**
     * An unmapped priority is reported, and 0 is returned, the same code as DEFAULT.
     */
    public static int toValue(TaskPriority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        Errors.reportError(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }
}
