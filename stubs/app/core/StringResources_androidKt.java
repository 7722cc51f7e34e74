/*
 * Stand-in for Compose UI's StringResources_androidKt under its file-facade name: string resources
 * read through the composition's context (d12.t0 and d12.u0).
 */
package app.core;

public final class StringResources_androidKt {
    private StringResources_androidKt() {
    }

    public static String stringResource(int id, Composer composer) {
        return d12.t0(id, composer);
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return d12.u0(id, args, composer);
    }
}
