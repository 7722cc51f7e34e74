/*
 * A string resource with an optional number to format into it (AppComponents.resolveString).
 */
package app.core;

public final class ResourceString {
    public final int resourceId;
    public final Integer argument;

    public ResourceString(int resourceId, Integer argument) {
        this.resourceId = resourceId;
        this.argument = argument;
    }
}
