/*
 * Where the assistant's model runs: a cloud model, or a model pod of the user's own.
 */
package app.core;

public enum ModelMode {
    CLOUD,
    MODEL_POD
}
