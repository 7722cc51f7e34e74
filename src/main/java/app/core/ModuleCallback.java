/*
 * Disposable effect of the screen host keyed on the API client, the log state and the route; it
 * holds nothing that needs releasing when those change.
 */
package app.core;

public final class ModuleCallback implements Transform {
    public final boolean logsActive;
    public final String route;
    public final MutableState apiState;

    public ModuleCallback(boolean logsActive, String route, MutableState apiState) {
        this.logsActive = logsActive;
        this.route = route;
        this.apiState = apiState;
    }

    @Override
    public final Object transform(Object scope) {
        return (Disposable) () -> {
        };
    }
}
