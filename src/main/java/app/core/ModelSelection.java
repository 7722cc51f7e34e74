/*
 * The model a remote desktop currently runs its tasks with (null or blank when it has none).
 */
package app.core;

public final class ModelSelection {
    public final String modelId;

    public ModelSelection(String modelId) {
        this.modelId = modelId;
    }
}
