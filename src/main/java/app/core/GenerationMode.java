/*
 * The avatar operation a TileStore runs: reading the saved avatar, taking a photo, generating one
 * from a prompt, or resetting it.
 */
package app.core;

public enum GenerationMode {
    READ,
    PHOTO,
    GENERATE,
    RESET,
    QUOTE,
    SAVE
}
